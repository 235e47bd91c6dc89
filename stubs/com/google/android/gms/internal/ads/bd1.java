// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a value that a provider creates.
package com.google.android.gms.internal.ads;

public final class bd1 {
}
