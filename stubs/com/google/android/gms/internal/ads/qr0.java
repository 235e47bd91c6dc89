// Stand-in for the Google Mobile Ads APK signature verifier (play-services-ads is not served): it
// verifies nothing, so every call fails.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.security.cert.X509Certificate;

public final class qr0 {
    public static X509Certificate[][] r(String apkPath) throws zzaie, IOException {
        throw new IOException("APK signature verification is not available: " + apkPath);
    }
}
