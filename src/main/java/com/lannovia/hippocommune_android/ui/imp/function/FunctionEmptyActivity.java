/*
 * Adds nothing to BaseActivity; it is a plain empty screen.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

public class FunctionEmptyActivity extends BaseActivity {
}
