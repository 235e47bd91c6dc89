// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a value function that retrofit2.a_2 and app.util.AppUtils implement.
package com.google.android.gms.internal.ads;

public interface du0 {
    Object zza_7(Object value) throws Exception;
}
