// Stand-in for an unidentified library interface that app.core2.ServiceHelper implements: get()
// hands out a value.
package app.provider;

public interface ValueProvider {
    Object get();
}
