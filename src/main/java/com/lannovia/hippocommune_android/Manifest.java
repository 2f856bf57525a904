/*
 * Exposes permission and permission-group name strings as compile-time constants so code can refer
 * to them without repeating literals.
 */
package com.lannovia.hippocommune_android;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lannovia.hippocommune_android.permission.JPUSH_MESSAGE";
  }
  public static final class permission_group {
    public static final String SHARE = "android.permission.SHARE";
  }
}
