// Stand-in for an unidentified androidx.core widget callback under its R8 name: the one member
// app.compat.CompatHelper implements.
package androidx.core.widget;

public interface m_2 {
    void i(NestedScrollView nestedScrollView);
}
