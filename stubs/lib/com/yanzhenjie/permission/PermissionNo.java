/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that receives the denied permissions (a List&lt;String&gt;) of the request whose
 * code is value().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
