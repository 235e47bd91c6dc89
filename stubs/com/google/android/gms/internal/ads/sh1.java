// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the codec profile pattern.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class sh1 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
