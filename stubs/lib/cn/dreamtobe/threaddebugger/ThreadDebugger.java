/* Stand-in for ThreadDebugger (cn.dreamtobe.threaddebugger), not served: a plain stand-in with the
 * members this app calls. install() starts no watcher, so the callback never runs (the app only
 * logs from it). */
package cn.dreamtobe.threaddebugger;

public final class ThreadDebugger {

    private ThreadDebugger() {
    }

    /**
     * Watches nothing: no thread changes are reported.
     */
    public static void install(ThreadDebuggers debuggers, int intervalMillis,
                               ThreadChangedCallback callback) {
    }

    public interface ThreadChangedCallback {
        void onChanged(IThreadDebugger debugger);
    }
}
