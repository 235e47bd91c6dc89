// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the device SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class mk0 {
    public static final int a = Build.VERSION.SDK_INT;
}
