/*
 * Static helpers used across the app, grouped by topic: locale display names, lazy creation, Set
 * operations, colors, streams, Firebase components, coroutine context elements, and a gateway key
 * and clock-offset path. getGlobalServerAppKey reads a server key from preferences first, then a
 * cache, then Flurry remote config, and falls back to a bundled resource.
 * updateTimeOffsetFromResponse parses a failed gateway response and saves the gap between server
 * time and local time to preferences for later requests. The Set helpers work only on the sets
 * passed in and share no state with each other or with the rest of the class.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.collo.translateapp.R;
import com.flurry.android.FlurryConfig;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.Multiset;
import com.transsion.infra.gateway.core.bean.GatewayResponse;
import com.transsion.infra.gateway.core.bean.GatewaySignKey;
import com.transsion.infra.gateway.core.bean.RequestBean;
import com.transsion.infra.gateway.core.bean.TimeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;

import app.cache.CacheStore;
import androidx.core.content.ContextCompat;
import com.google.common.collect.Sets;
import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.language.picker.StringResIds;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AppUtilsKt {
    public static int primaryValue;
    public static int secondaryValue;

    /**
     * Matches when either the language or the country equals "AUTO" in any case. Case is ignored
     * because Locale stores the language in lower case, so new Locale("AUTO") has the language
     * "auto".
     */
    public static final boolean isAutoLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "<this>");
        return StringsKt.equals(locale.getLanguage(), "AUTO", false)
                || StringsKt.equals(locale.getCountry(), "AUTO", false);
    }

    /**
     * Chooses a Lazy by the ordinal of the mode. Ordinal 0 (SYNCHRONIZED) locks so the initializer
     * runs once. Ordinal 1 (PUBLICATION) may run it on several threads but publishes one value.
     * Ordinal 2 (NONE) has no synchronization at all. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final Lazy createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        int ordinal = mode.ordinal();
        Lazy unsafeLazyImpl;
        if (ordinal == 0) {
            unsafeLazyImpl = LazyKt.lazy(initializer);
        } else if (ordinal == 1) {
            unsafeLazyImpl = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        } else if (ordinal == 2) {
            unsafeLazyImpl = new UnsafeLazyImpl<>(initializer);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return unsafeLazyImpl;
    }

    /**
     * The one-argument LazyKt.lazy is synchronized, so the initializer runs at most once even when
     * threads race on the first get.
     */
    public static final <T> Lazy<T> createSynchronizedLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * Only the context is null-checked; the message comes from the string resource and is shown
     * with LENGTH_SHORT.
     */
    public static final void showToast(Context context, int messageResId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * An auto locale returns the localized auto_language string; any other locale returns
     * getDisplayName() in the default locale. The second string in each branch is only the message
     * used if the chosen value is null.
     */
    public static final String getLocaleDisplayName(Locale locale, Resources resources) {
        String string;
        String str;
        Intrinsics.checkNotNullParameter(locale, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        if (isAutoLocale(locale)) {
            string = resources.getString(StringResIds.auto_language);
            str = "{\n        resources.getS\u2026ring.auto_language)\n    }";
        } else {
            string = locale.getDisplayName();
            str = "{\n        displayName\n    }";
        }
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    /**
     * Follows the Set equality contract: the sizes match and this set contains all of the other's
     * elements. A non-Set argument gives false. A NullPointerException or ClassCastException from
     * containsAll, for example from a set that rejects null or a foreign element type, also counts
     * as not equal instead of propagating.
     */
    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (other instanceof Set) {
            Set set2 = (Set) other;
            try {
                if (set.size() != set2.size() || !set.containsAll(set2)) {
                    return false;
                }
                return true;
            } catch (NullPointerException
                    | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * Sources are tried in a fixed order, and the later ones are consulted only when the
     * preference key_global_server_app_key is absent.
     */
    public static final String getGlobalServerAppKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = AppUtils.getHiPreferences(context).getString("key_global_server_app_key", null);
        // An empty string stored in preferences is not null, so the cache and remote config are
        // skipped and the bundled key is returned instead.
        if (string == null) {
            string = CacheStore.getInstance().getString("server_subscription_key");
            if (TextUtils.isEmpty(string)) {
                string = FlurryConfig.getInstance().getString("server_subscription_key", null);
            }
            // When every source comes back empty and the network is up, a Flurry config fetch is
            // started so a later call can find the key. This call still returns the bundled value.
            // The fetch is skipped while the monkey test tool is driving the device.
            if (string == null && DisplayMetricsHelper.isNetworkAvailable(context)) {
                if (!ActivityManager.isUserAMonkey()) {
                    FlurryConfig.getInstance().fetchConfig();
                }
            }
        }
        if (TextUtils.isEmpty(string)) {
            // bundled fallback key: double Base64, stored reversed
            String string2 = context.getString(R.string.s_ky);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.s_ky)");
            byte[] decode = Base64.decode(string2, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(this, Base64.DEFAULT)");
            Charset charset = Charsets.UTF_8;
            byte[] decode2 = Base64.decode(new String(decode, charset), 0);
            Intrinsics.checkNotNullExpressionValue(decode2, "decode(this, Base64.DEFAULT)");
            StringBuilder reverse = new StringBuilder((CharSequence) new String(decode2, charset)).reverse();
            Intrinsics.checkNotNullExpressionValue(reverse, "StringBuilder(this).reverse()");
            return reverse.toString();
        }
        // Reaching this line means the string is non-empty, so the null check always passes.
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * Wraps LibraryVersionComponent.create, which pairs a library name with a fixed version
     * string.
     */
    public static Component createComponent(String str, String str2) {
        return LibraryVersionComponent.create(str, str2);
    }

    /**
     * Wraps LibraryVersionComponent.fromContext, where the extractor computes the version from the
     * app context when the component is resolved.
     */
    public static Component createComponentWithContext(
            String str, VersionExtractor versionExtractor) {
        return LibraryVersionComponent.fromContext(str, versionExtractor);
    }

    /**
     * Acts as CoroutineContext.get for a lone element: it returns the element itself when its key
     * equals the requested key, and null otherwise.
     */
    public static CoroutineContext.Element getContextElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!Intrinsics.areEqual(element.getKey(), key)) {
            element = null;
        }
        return element;
    }

    /**
     * Acts as minusKey for a lone element: removing its own key leaves EmptyCoroutineContext,
     * while any other key leaves the element unchanged.
     */
    public static CoroutineContext minusContextElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Returns true only for a non-200 response with a body that carries error code GW.4410 and an
     * encrypted time that decrypts to a positive value. In that case it stores server time minus
     * local time under time_offset. For example, a server time of 1,000,500 ms and a local clock
     * of 1,000,000 ms store 500. Any exception while parsing or decrypting is logged and gives
     * false.
     */
    public static boolean updateTimeOffsetFromResponse(int responseCode, String responseBody, GatewaySignKey signKey) {
        // A 200 code or an empty body leaves nothing to correct, so the method returns false
        // without parsing.
        if (responseCode != HttpURLConnection.HTTP_OK && !TextUtils.isEmpty(responseBody)) {
            long timeOffset;
            SharedPreferences sharedPreferences;
            try {
                com.transsion.infra.gateway.core.utils.c_2 logger = com.transsion.infra.gateway.core.utils.a_2.a;
                logger.a("response" + responseBody);
                GatewayResponse response = (GatewayResponse) CommonUtils.fromJson(GatewayResponse.class, responseBody);
                if (!"GW.4410".equals(response.errorCode)) {
                    return false;
                }
                logger.a("verify sign failed, retrying update time");
                // The error message is decrypted with the sign key, and the result is parsed as
                // JSON holding the server time.
                TimeBean timeBean = (TimeBean) CommonUtils.fromJson(TimeBean.class, CryptoUtils.decrypt(response.errorMsg, signKey.getKey()));
                if (timeBean.time <= 0) {
                    return false;
                }
                Context context = AppUtils.getContext();
                com.transsion.infra.gateway.core.utils.d_2 instance;
                // The shared d_2 instance is created at most once, under its class lock, so
                // concurrent callers get the same object.
                synchronized (com.transsion.infra.gateway.core.utils.d_2.class) {
                    if (com.transsion.infra.gateway.core.utils.d_2.d == null) {
                        com.transsion.infra.gateway.core.utils.d_2.d = new com.transsion.infra.gateway.core.utils.d_2(context);
                    }
                    instance = com.transsion.infra.gateway.core.utils.d_2.d;
                }
                timeOffset = timeBean.time - System.currentTimeMillis();
                Object storedContext = instance.c;
                // Without a stored context no preferences are written, yet the method still
                // reports true.
                if ((Context) storedContext == null) {
                    return true;
                }
                // The preferences object is filled on first use and kept on the instance for later
                // calls.
                if ((SharedPreferences) instance.b == null) {
                    instance.b = instance.m((Context) storedContext);
                }
                sharedPreferences = (SharedPreferences) instance.b;
            } catch (Exception e) {
                com.transsion.infra.gateway.core.utils.c_2 logger = com.transsion.infra.gateway.core.utils.a_2.a;
                logger.c(6, logger.c.b, e);
                return false;
            }
            // The write goes through apply(), so it is asynchronous. An exception while writing is
            // swallowed, and the method still returns true.
            if (sharedPreferences != null) {
                try {
                    sharedPreferences.edit().putLong("time_offset", timeOffset).apply();
                } catch (Exception unused) {
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the hidden Environment.sUserRequired flag by reflection. If the field is missing or
     * inaccessible, the flag stays true and the method returns null. Only a false flag leads to
     * getExternalCacheDir(), and an exception thrown there also yields null.
     */
    public static File getExternalCacheDirectory(Context context) {
        boolean isUserRequired = true;
        try {
            Field declaredField = Environment.class.getDeclaredField("sUserRequired");
            declaredField.setAccessible(true);
            isUserRequired = declaredField.getBoolean(new Environment());
        } catch (Exception unused) {
        }
        File file = null;
        if (!isUserRequired) {
            try {
                file = context.getExternalCacheDir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Does nothing when safe is true. Otherwise it throws with a message such as "overflow:
     * add(2147483647, 1)". The 36 reserved characters cover the 14 fixed characters plus two ints
     * of up to 11 characters each.
     */
    public static void checkOverflow(String operation, int left, int right, boolean safe) {
        if (!safe) {
            int capacity = operation.length() + 36;
            throw new ArithmeticException(
                    new StringBuilder(capacity).append("overflow: ").append(operation).append("(").append(left)
                            .append(", ").append(right).append(")").toString());
        }
    }

    /**
     * Guava returns a read-only view, so later changes to the backing set remain visible through
     * it.
     */
    public static NavigableSet wrapNavigableSet(NavigableSet navigableSet) {
        return Sets.unmodifiableNavigableSet(navigableSet);
    }

    /**
     * Reads to the end of the stream in 8192-byte chunks and does not close the stream. The buffer
     * starts at the larger of 8192 and available(), so a stream reporting 20,000 available bytes
     * starts with room for 20,000. A read that returns 0 simply loops again.
     */
    public static final byte[] readAllBytes(InputStream inputStream)
            throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (read >= 0) {
                byteArrayOutputStream.write(bArr, 0, read);
            } else {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
                return byteArray;
            }
        }
    }

    /**
     * Logs the bean, then returns the String that the security package's a_2.a produces for it.
     */
    public static String signRequest(RequestBean requestBean) {
        com.transsion.infra.gateway.core.utils.a_2.a.a("requestBean" + requestBean.toString());
        return com.transsion.infra.gateway.core.sercurity.a_2.a(requestBean);
    }

    /**
     * Removes from set every element found in c and reports whether anything changed. A Multiset
     * is first reduced to its distinct elements. When c is a Set larger than set, the method walks
     * set and queries c, so a 3-element set against a 100-element HashSet costs 3 lookups.
     * Otherwise it removes c's elements one by one.
     */
    public static boolean removeAllImpl(Set set, Collection<?> c) {
        // Throws NullPointerException for a null collection before set is touched.
        c.getClass();
        if (c instanceof Multiset) {
            c = ((Multiset) c).elementSet();
        }
        if ((c instanceof Set) && c.size() > set.size()) {
            Iterator it = set.iterator();
            boolean z = false;
            while (it.hasNext()) {
                if (c.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        return removeAllFromIterator(set, c.iterator());
    }

    /**
     * ORs together each remove result, so true means at least one element left the set. A
     * duplicate in the iterator just returns false the second time.
     */
    public static boolean removeAllFromIterator(Set set, Iterator<?> it) {
        boolean z = false;
        while (it.hasNext()) {
            z |= set.remove(it.next());
        }
        return z;
    }

    /**
     * Sums the element hash codes, counting null as 0, which matches Set.hashCode. Addition wraps
     * on int overflow, and the double complement leaves the sum unchanged. For example, {1, 2,
     * null} of Integers gives 3.
     */
    public static int computeSetHashCode(Set set) {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i = ~~(i + (next != null ? next.hashCode() : 0));
        }
        return i;
    }

    /**
     * Resolves the color resource, rebuilds it as a hex string with a new alpha prefix, and parses
     * the result with Color.parseColor. For example, color 0xFF2196F3 gives "FF2196F3", which is
     * cut to "2196F3". An alpha of 0.5 gives 0.5 × 255 = 127.5, which rounds to 128 = "80", so the
     * string parsed is "#802196F3".
     */
    public static final int applyColorAlpha(Context context, int colorResId, float alpha) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        int colorInt = ContextCompat.getColor(context, colorResId);
        // This default is used when the hex conversion throws.
        String str = "000000";
        try {
            String hexString = Integer.toHexString(colorInt);
            Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(colorCode)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCase = hexString.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            str = upperCase.substring(2);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
        } catch (Exception unused) {
        }
        // The alpha branch runs only when RGB digits are present and alpha is below 100. Otherwise
        // the requested color is dropped and black's RGB digits are used with no alpha prefix.
        if ((str.length() > 0) && alpha < 100.0f) {
            // bounds of the trimmed hex string
            int length = str.length() - 1;
            int i2 = 0;
            int i3 = 0;
            // Trims characters at or below a space from both ends, as Kotlin trim() does. i2 moves
            // forward until it reaches a non-blank character, then length moves back from the end.
            while (i2 <= length) {
                boolean z = Intrinsics.compare(str.charAt(i3 == 0 ? i2 : length), 32) <= 0;
                if (i3 == 0) {
                    if (!z) {
                        i3 = 1;
                    } else {
                        i2++;
                    }
                } else if (!z) {
                    break;
                } else {
                    length--;
                }
            }
            // The "#" prefix is added only when the trimmed digits number exactly six.
            StringBuilder sb = str.subSequence(i2, length + 1).toString().length() == 6 ? new StringBuilder("#") : new StringBuilder();
            float f = alpha * 255;
            // A NaN alpha is rejected before rounding, the same way Kotlin's roundToInt rejects
            // it.
            if (Float.isNaN(f)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            String hexString2 = Integer.toHexString(Math.round(f));
            // A one-digit alpha is padded with a leading 0. For example, 0.02 × 255 = 5.1 rounds
            // to 5 and becomes "05".
            str = sb.append((hexString2.length() < 2 ? "0" : "").concat(hexString2)).append(str).toString();
        } else {
            String hexString3 = Integer.toHexString(ContextCompat.getColor(context, android.R.color.black));
            Intrinsics.checkNotNullExpressionValue(hexString3, "toHexString(defaultColorID)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String upperCase2 = hexString3.toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
            String substring = upperCase2.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str = "#".concat(substring);
        }
        return Color.parseColor(str);
    }

    /**
     * Computes a hash map capacity that holds i entries without resizing at load factor 0.75.
     * Negative values pass through unchanged, 0 to 2 add one, values below 2^30 use i / 0.75 + 1,
     * and larger ones get Integer.MAX_VALUE. For example, 12 gives 12 / 0.75 + 1 = 17.
     */
    public static final int expectedHashCapacity(int i) {
        int i2;
        if (i < 0) {
            i2 = i;
        } else if (i < 3) {
            i2 = i + 1;
        } else if (i < 1073741824) {
            i2 = (int) ((i / 0.75f) + 1.0f);
        } else {
            i2 = Integer.MAX_VALUE;
        }
        return i2;
    }

    /**
     * Copies only the first entry into an immutable singleton map, and any further entries are
     * ignored. An empty map throws NoSuchElementException from next().
     */
    public static final Map toSingletonMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }
}
