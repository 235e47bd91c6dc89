// Stand-in for an R8-merged Google Mobile Ads internal class (play-services-ads is not served);
// app.compat.CompatHelper only takes it as a constructor argument.
package com.google.android.gms.internal.ads;

public final class ta1 {
}
