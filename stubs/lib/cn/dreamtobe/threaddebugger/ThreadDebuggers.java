/* Stand-in for ThreadDebugger (cn.dreamtobe.threaddebugger), not served: a plain stand-in with the
 * members this app calls. install() starts no watcher, so the callback never runs (the app only
 * logs from it). */
package cn.dreamtobe.threaddebugger;

/**
 * The thread groups to watch: a thread-name prefix and the name it is reported under.
 */
public class ThreadDebuggers {

    private ThreadDebuggers() {
    }

    public static ThreadDebuggers create() {
        return new ThreadDebuggers();
    }

    public ThreadDebuggers add(String prefix) {
        return this;
    }

    public ThreadDebuggers add(String prefix, String name) {
        return this;
    }
}
