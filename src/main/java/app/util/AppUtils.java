/*
 * Gathers unrelated callbacks behind one class: it implements many interfaces, and several
 * overrides cast their Object argument to the type they expect, so a wrong argument type fails
 * with ClassCastException. Static helpers size a chunked buffer, turn library names into file
 * names and check an APK's signing certificate against two stored SHA-256 hashes. The class has no
 * instance fields, so the sixteen shared instances behave the same and differ only by identity.
 */
package app.util;

import android.net.Uri;
import android.os.Build;

import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.internal.ads.du0;
import com.google.android.gms.internal.ads.f50;
import com.google.android.gms.internal.ads.hl1;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.kf1;
import com.google.android.gms.internal.ads.kl1;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.x00;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.ads.zzaie;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.s0_2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import parser.JsonValueParser;
import parser.Percentage;

import io.grpc.c1_2;
import io.grpc.g2_2;
import io.grpc.okhttp.s_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.mapping.Mapper;

import okhttp3.ResponseBody;

import okio.Buffer;

import app.transform.Transformer;

import retrofit2.Converter;

import app.sdk.ComponentConfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AppUtils implements ComponentFactory, kf1, hw, ll1, p90, du0, f50, oh1,
        q0_2, Mapper, app.filter.Condition, JsonValueParser, g2_2, Transformer, Converter
{
    /**
     * Every shared instance is a separate object of this stateless class, so any of them can stand
     * in for another except in identity comparisons.
     */
    public static final AppUtils sharedInstanceA = new AppUtils();

    public static final AppUtils sharedInstanceB = new AppUtils();

    public static final AppUtils sharedInstanceC = new AppUtils();

    public static final AppUtils sharedInstanceD = new AppUtils();

    public static final AppUtils sharedInstanceE = new AppUtils();

    public static final AppUtils sharedInstanceF = new AppUtils();

    public static final AppUtils sharedInstanceG = new AppUtils();

    public static final AppUtils sharedInstanceH = new AppUtils();

    /**
     * Each array holds 32 bytes, the length of a SHA-256 digest, so it can be compared directly
     * with the digest computed in isSignatureValid.
     */
    public static final byte[] releaseSignatureHash = {61,122,18,35,1,-102,-93,-99,-98,-96,-29,67,106,-73,-64,-119,107,-5,79,-74,121,-12,-34,95,-25,-62,63,50,108,-113,-103,74};
    public static final byte[] debugSignatureHash = {16,57,56,-18,69,55,-27,-98,-114,-25,-110,-10,84,80,79,-72,52,111,-58,-77,70,-48,-69,-60,65,95,-61,57,-4,-4,-114,-63};


    public static final AppUtils sharedInstanceK = new AppUtils();

    public static final AppUtils sharedInstanceL = new AppUtils();

    public static final AppUtils sharedInstanceM = new AppUtils();

    public static final AppUtils sharedInstanceN = new AppUtils();

    public static final AppUtils sharedInstanceO = new AppUtils();

    public static final AppUtils sharedInstanceP = new AppUtils();

    public static final AppUtils sharedInstanceQ = new AppUtils();

    public static final AppUtils sharedInstanceR = new AppUtils();

    /**
     * The chunk size is msgSize clamped to the range 4096 to 1048576, so msgSize 100 gives 4096
     * and msgSize 2000000 gives 1048576.
     */
    public static s_2 createBuffer(int msgSize) {
        int maxChunkSize = 1024 * 1024;
        int minChunkSize = 4 * 1024;

        int chunkCount = Math.max(msgSize, minChunkSize);
        Buffer buf = new Buffer();
        return new s_2(buf, Math.min(maxChunkSize, chunkCount));
    }

    /**
     * A name that already looks like a file name is returned unchanged: "libfoo.so" stays as it
     * is, while "foo" goes through System.mapLibraryName, which on Android gives "libfoo.so".
     */
    public static String mapLibraryFileName(String libraryName) {
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            return libraryName;
        }

        return System.mapLibraryName(libraryName);
    }

    // Accepts the release signing certificate, and on non-user builds also the debug one.
    public static boolean isSignatureValid(File apkFile) throws GeneralSecurityException {
        String apkPath = apkFile.getAbsolutePath();
        X509Certificate[][] certChains;
        try {
            // Any zzaie thrown here is reported as an unsigned package, and IO or runtime failures
            // are wrapped, so callers only have to handle GeneralSecurityException.
            certChains = qr0.r(apkPath);
        } catch (zzaie e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e) {
            throw new GeneralSecurityException("Failed to verify signatures", e);
        }

        // Any result whose length is not exactly one is rejected, including an empty result.
        if (certChains.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }

        // Only the first certificate of the single chain is hashed, over its full DER encoding.
        Certificate signature = certChains[0][0];
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(signature.getEncoded());

        if (Arrays.equals(releaseSignatureHash, hash)) {
            return true;
        }

        // On "user" builds only the release hash is accepted; on any other build type the debug
        // hash is also allowed.
        if ("user".equals(Build.TYPE)) {
            // production
            return false;
        } else {
            // debug builds
            return Arrays.equals(debugSignatureHash, hash);
        }
    }

    @Override
    public Object m(JsonReader reader, float scale) throws IOException {
        // The value read from the reader is multiplied by scale, so a reading of 0.5 with scale 2
        // gives 1.0.
        return Percentage.readValue(reader) * scale;
    }

    /**
     * The whole body is read into memory and wrapped in a new body with the same content type and
     * length. The original is closed in finally, even if reading fails, so the returned copy stays
     * readable after the source is gone.
     */
    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody src = (ResponseBody) value;
        try {
            Buffer buffer = new Buffer();
            src.source().readAll(buffer);
            return ResponseBody.create(src.contentType(), src.contentLength(), buffer);
        } finally {
            src.close();
        }
    }

    @Override
    public boolean test(Object v) {
        // A non-Class argument throws ClassCastException rather than returning false.
        return ((Class) v).isInterface();
    }

    @Override
    public Object zza_2() {
        List ignored = s0_2.a;
        ((g6_2) e6_2.b.zza()).getClass();
        return ((Long) g6_2.n.b()).longValue();
    }

    @Override
    public Object apply(Object p1) {
        return (byte[]) p1;
    }

    @Override
    public zzdk zza_8() {
        return null;
    }

    @Override
    public Object c(x00 p1) {
        xp holder = (xp) p1;
        return ((u0_2) holder.a.a).x();
    }

    @Override
    public void zza_3(final Object value) {
        ((x60) value).zzb();
    }

    @Override
    public Object zza_7(final Object value) {
        Exception exception = (Exception) value;
        return "";
    }

    @Override
    public Object create(ComponentContainer container) {
        return new LanguageIdentifierFactory((LanguageDetector) container.get(LanguageDetector.class), (ComponentConfig) container.get(ComponentConfig.class));
    }

    /**
     * Each call returns a new array of three new instances, so callers never share them.
     */
    public hl1[] g() {
        int ignored = vz.v;
        return new hl1[]{new q1_2(), new t0_2(), new n1_2()};
    }

    /**
     * The Uri and map are ignored, and the result is the same as calling g().
     */
    @Override
    public hl1[] j(Uri p1, Map p2) {
        int ignored = kl1.a;
        return g();
    }

    @Override
    public boolean b(final Object value) {
        return ((c1_2) value).b();
    }

    @Override
    public int f(final Object value) {
        return ((c1_2) value).c();
    }
}
