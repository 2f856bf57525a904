/* Stand-in for ThreadDebugger (cn.dreamtobe.threaddebugger), not served: a plain stand-in with the
 * members this app calls. install() starts no watcher, so the callback never runs (the app only
 * logs from it). */
package cn.dreamtobe.threaddebugger;

/**
 * What a ThreadChangedCallback is handed: reports on the watched threads.
 */
public interface IThreadDebugger {

    String drawUpEachThreadInfoDiff();

    String drawUpEachThreadSizeDiff();

    String drawUpEachThreadSize();
}
