/* Stand-in for AndPermission 1.0.x (com.yanzhenjie.permission), not served in a compatible form:
 * a working replacement with the members this app calls. */
package com.yanzhenjie.permission;

/**
 * Handed to a RationaleListener: resume() goes on to ask the system, cancel() gives up and reports
 * the permissions as denied.
 */
public interface Rationale {

    void resume();

    void cancel();
}
