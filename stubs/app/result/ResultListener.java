// Stand-in for an unidentified library listener type that app.listener.AbstractResultListener
// implements; it declares no members.
package app.result;

public interface ResultListener {
}
