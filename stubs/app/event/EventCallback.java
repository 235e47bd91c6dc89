// Stand-in for a callback interface of the vendor GA SDK (not served) that app.core2.ServiceHelper
// implements: it is told of a cleanup after running out of memory.
package app.event;

public interface EventCallback {
    void logOomCleanup(Object value);
}
