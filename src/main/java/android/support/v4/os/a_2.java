/*
 * Holds an IBinder and returns that same binder from asBinder, satisfying b_2.
 */
package android.support.v4.os;

import android.os.IBinder;

public final class a_2 implements b_2 {
    public final IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }

    public a_2(IBinder binder) {
        this.a = binder;
    }
}
