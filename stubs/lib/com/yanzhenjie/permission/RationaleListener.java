/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

/**
 * Called instead of asking at once when the system says a rationale is due for one of the
 * permissions.
 */
public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
