// Stand-in for Material's side-sheet state-settling tracker (R8 name; the served Material 1.4.0
// has no side sheet): the behavior, a pending flag and the target state.
package com.google.android.gms.common.api.internal;

public class n_2 {
    public Object a;
    public boolean b;
    public int c;

    public void a(int state) {
        c = state;
        b = true;
    }
}
