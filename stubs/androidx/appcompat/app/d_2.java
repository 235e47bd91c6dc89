// Stand-in for an unidentified androidx interface (R8 name) that app.sdk.MultiTypeHolder
// implements; no member of it is left.
package androidx.appcompat.app;

public interface d_2 {
}
