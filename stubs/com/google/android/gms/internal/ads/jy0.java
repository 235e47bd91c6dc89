// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a callback that retrofit2.a_2 implements.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface jy0 {
    void f(boolean flag, Context context, b70 listener);
}
