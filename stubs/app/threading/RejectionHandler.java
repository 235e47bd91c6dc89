// Stand-in for the type of utilcodex ThreadUtils' private pool (ThreadPoolExecutor4Util) that its
// task queue keeps a reference to; the queue calls nothing on it.
package app.threading;

public interface RejectionHandler {
}
