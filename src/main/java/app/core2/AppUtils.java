package app.core2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.providers.SpeechServiceHolder;
import athena.Athena;
import com.transsion.core.deviceinfo.DeviceIdentifiers;
import com.transsion.ga.GaidProvider;
import com.google.android.gms.internal.ads.ta1;

import prefs.PreferencesProvider;

import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.primitives.Ints;

import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.StreamObserver;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import recognize.RecognizeCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.SpeechServerV3Grpc;

import speech.stream.RecognizeCall;
import speech.stream.RecognizeResponseObserver;

public abstract class AppUtils {

    /**
     * 上下文
     */
    public static Context appContext;

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // appContext must be set before the first call, or this throws.
        if (appContext != null) return appContext;
        throw new NullPointerException("u should init first");
    }

    /**
     * A null list counts as empty, and isNotEmpty is the exact negation.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Takes the context from AppContextHolder, not from appContext. The result is true only when
     * an active network exists and reports itself available.
     */
    public static boolean isNetworkAvailable() {
        if (AppContextHolder.getContext().getApplicationContext() == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            networkInfo = null;
        }
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Joins eight bytes big-endian, with bb as the highest byte. Example: seven zero bytes and
     * then 1 give 1, while bb = 1 with the rest zero gives 1L << 56.
     */
    public static long bytesToLong(byte bb, byte bb1, byte bb2, byte bb3, byte bb4, byte bb5, byte bb6, byte bb7) {
        // Each byte is masked with 0xff before shifting, so a negative byte does not sign-extend
        // over the higher bytes.
        return ((((long) bb) & 0xff) << 56) | ((((long) bb1) & 0xff) << 48) | ((((long) bb2) & 0xff) << 40) | ((((long) bb3) & 0xff) << 32) | ((((long) bb4) & 0xff) << 24) | ((((long) bb5) & 0xff) << 16) | ((((long) bb6) & 0xff) << 8) | ((((long) bb7) & 0xff) << 0);
    }

    /**
     * Parses two hex digits per byte, in either case. An empty string gives null, a null string
     * throws, and a trailing odd digit is ignored. Example: "0aFF" gives {10, -1}.
     */
    public static byte[] hexToBytes(String str) {
        if (str.length() < 1) {
            return null;
        }
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            // A non-hex character throws NumberFormatException.
            int high = Integer.parseInt(str.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 2), 16);
            // The sum ranges from 0 to 255, and the byte cast wraps values above 127, so 255
            // becomes -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * Writes two upper-case hex digits per byte, so {10, -1} gives "0AFF", which hexToBytes reads
     * back. A null array gives "".
     */
    public static String bytesToHex(byte[] b) {
        if (b == null) return "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps a negative byte from becoming eight hex digits such as
            // "ffffffff".
            String tmp = Integer.toHexString(b[i] & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            stringBuffer.append(tmp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    //JSONObject merge
    public static void mergeJson(JSONObject from, JSONObject to) throws JSONException {
        // Merges from into to in place and leaves from unchanged. A null on either side does
        // nothing.
        if (from == null || to == null) return;
        Iterator<String> keys = from.keys();
        String key = "";
        while ((keys.hasNext())) {
            key = keys.next();
            Object obj = from.get(key);
            // Keys containing "&" that already exist in to are combined by suffix, and every other
            // key is added or overwritten. An existing "&" key with neither suffix keeps its old
            // value.
            if (key.contains("&") && to.has(key)) {
                if (key.endsWith("&add")) {
                    // Both values must be numeric: to.getLong throws JSONException and
                    // Long.parseLong throws NumberFormatException otherwise. Example: to holds 3
                    // and from holds 4, giving 7.
                    long result = to.getLong(key);
                    to.put(key, Long.parseLong(obj.toString()) + result);
                } else if (key.endsWith("&append")) {
                    // An existing array gains from's value as one element, even when that value is
                    // itself an array. A scalar is wrapped first, so to 1 and from 2 give [1,2].
                    Object origin = to.get(key);
                    if (origin instanceof JSONArray)
                        ((JSONArray) origin).put(obj);
                    else {
                        origin = new JSONArray().put(origin).put(obj);
                    }
                    to.put(key, origin);
                }
            } else {
                to.put(key, obj);
            }
        }
    }

    /**
     * A null result can mean either that the iterator was empty or that it returned null.
     */
    public static <T extends Object> T nextOrNull(Iterator<T> iterator) {
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * Copies elements from an iterator to a collection.
     *
     * @param collection the collection to add elements to.
     * @param iterator   the iterator from which to copy elements.
     * @return {@code true} if the collection was modified as a result of this operation.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
        // getClass() forces a NullPointerException for a null argument before anything is added.
        collection.getClass();
        iterator.getClass();
        boolean wasModified = false;
        while (iterator.hasNext()) {
            // The result is true if any add changed the collection. When adding into a set, a
            // batch made only of duplicates gives false.
            wasModified |= collection.add(iterator.next());
        }
        return wasModified;
    }

    /**
     * Removes and returns the next value of {@code iterator}, or {@code null} if it has run out of
     * values.
     */
    public static <T> T removeNext(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T result = iterator.next();
            // The iterator must support remove. Otherwise this throws
            // UnsupportedOperationException after the element has already been consumed.
            iterator.remove();
            return result;
        }
        return null;
    }

    /**
     * Wraps the iterator in a peeking iterator unless it already is one.
     */
    public static PeekingIterator peekingIterator(Iterator iterator) {
        if (iterator instanceof PeekingIterator) {
            return (PeekingIterator) iterator;
        }
        return Iterators.peekingIterator(iterator);
    }

    /**
     * Returns a {@code String} containing the string representation of each of {@code
     * parts}, using the given {@code separator} between each.
     */
    public static String join(String separator, Collection<?> parts) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                builder.append(separator);
            } else {
                first = false;
            }
            // A null part throws NullPointerException, and an empty collection gives "". Example:
            // ", " with [1, 2] gives "1, 2".
            builder.append(part.toString());
        }
        return builder.toString();
    }

    public static final Object[] newArray(int capacity) {
        // Zero is allowed and gives an empty array.
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        return new Object[capacity];
    }

    public static void checkNotNullElements(int size, Object[] elements) {
        // Only the first size entries are checked. A size beyond the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; ++i) {
            if (elements[i] == null)
                throw new NullPointerException(ta1.d(20, "at index ", i));
        }
    }

    /**
     * Clears elements from start (inclusive) up to size (exclusive)
     */
    public static final void clearRange(int start, int size, Object[] array) {
        // Nothing is cleared when start is not below size.
        for (int i = start; i < size; i++) {
            array[i] = null;
        }
    }

    /**
     * Copies the contents of collection into array - based on ArrayList.
     */
    public static Object[] toArray(Collection c, Object[] newArray) {
        final Object[] array;
        int size = c.size();
        if (newArray.length >= size) {
            array = newArray;
        } else {
            array = (Object[]) Array.newInstance(newArray.getClass().getComponentType(), size);
        }
        int i = 0;
        for (Object e : c) {
            array[i++] = e;
        }
        // Null-fill any remaining appended array elements
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public static int count(Iterator<?> iterator) {
        // Counting in a long keeps the tally from wrapping past Integer.MAX_VALUE before the
        // conversion to int. The iterator is used up afterwards.
        long result = 0;
        while (iterator.hasNext()) {
            iterator.next();
            result++;
        }
        return Ints.saturatedCast(result);
    }

    /**
     * Empties the {@code iterator}.
     */
    public static void clearIterator(Iterator<?> iterator) {
        iterator.getClass();
        // Requires remove support, so an iterator without it throws on the first element.
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Builds a US-locale date time pattern: the date part followed by the time part;
     * FULL and LONG time styles include the time zone
     *
     * @param dateStyle   date style
     * @param datetyStyle time style
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getDateTimeFormat(final int dateStyle, final int datetyStyle) {
        // Styles other than FULL, LONG, MEDIUM and SHORT throw IllegalArgumentException. Example:
        // MEDIUM and SHORT give "MMM d, yyyy h:mm a". Each call returns a new instance, so callers
        // need not share one SimpleDateFormat across threads.
        StringBuilder pattern = new StringBuilder();

        String datePattern;
        switch (dateStyle) {
            case DateFormat.FULL:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePattern = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePattern = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(androidx.activity.result.d_2.l("Unknown DateFormat style: ", dateStyle));
        }

        pattern.append(datePattern).append(" ");

        String timePattern;
        switch (datetyStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                timePattern = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePattern = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(androidx.activity.result.d_2.l("Unknown DateFormat style: ", datetyStyle));
        }

        pattern.append(timePattern);
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }

    /**
     * Opens a streaming recognition call on a new RecognizeCall and stores it in the speech
     * service holder, replacing any call kept there before.
     */
    public static final void startSpeechStream(RecognizeCallback receiveStream) {
        SpeechServiceHolder holder = (SpeechServiceHolder) SpeechServiceHolder.instance.getValue();
        RecognizeCall call = new RecognizeCall();
        if (call.clientCall == null) {
            // The default channel registry picks the channel provider (grpc-okhttp here); with none it
            // throws ManagedChannelProvider.ProviderNotFoundException before anything is stored.
            call.clientCall = ManagedChannelBuilder.forAddress("grpc.voice-backend.example", 443).useTransportSecurity().build();
        }
        if (call.stub == null) {
            call.stub = SpeechServerV3Grpc.newStub(call.clientCall);
        }
        RecognizeResponseObserver responseObserver = new RecognizeResponseObserver(receiveStream, call);
        SpeechServerV3Grpc.SpeechServerV3Stub stub = call.stub;
        StreamObserver requestObserver;
        if (stub != null) {
            requestObserver = stub.speech2TextV3(responseObserver);
        } else {
            requestObserver = null;
        }
        call.responseObserver = requestObserver;
        // A failed stream open is only logged. The call is still stored, with a null request
        // observer.
        if (requestObserver == null) {
            Log.e("Speed2TextImpl", "createStream, Error:speech2TextV3 failed.");
        }
        holder.recognizeCall = call;
    }

    public static JSONObject buildDeviceInfoJson() {
        JSONObject info = new JSONObject();
        // A failure is logged, and the object is returned holding only the fields put before it.
        try {
            info.put("model", Build.MODEL);
            info.put("brand", Build.BRAND);
            // Concatenating with "" stores the version as a string.
            info.put("appver", DeviceInfoHelper.getAppVersion() + "");
            info.put("anver", Build.VERSION.RELEASE);
            info.put("apppkg", DeviceInfoHelper.getPackageName());
            info.put("gaid", DeviceIdentifiers.getGaid());
            info.put("mcc", GaidProvider.getMcc());
            info.put("lang", Locale.getDefault().getLanguage());
            info.put("installer", GaidProvider.getInstaller());
        } catch (Exception e) {
            Athena.log(Log.getStackTraceString(e));
        }
        return info;
    }

    public static void appendWithComma(Integer i, StringBuilder sb) {
        // The comma depends only on the builder being empty, so existing text gets a comma before
        // the first number. Example: an empty builder given 1 and then 2 gives "1,2".
        if (sb.length() != 0) {
            sb.append(",");
        }
        sb.append(i);
    }

    public static final SharedPreferences getHiPreferences(Context context) {
        return context.getSharedPreferences("hi-Preferences", Context.MODE_PRIVATE);
    }

    /**
     * Reads the debug.athena.test_mode system property through reflection, because
     * SystemProperties is not public API. Any failure other than IllegalArgumentException gives
     * false.
     */
    public static Boolean getDebugTestMode(Context context) {
        final String SYSTEM_PROPERTY_DEBUG_ATHENA_TEST_MODE = "debug.athena.test_mode";
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            Class[] paramTypes = {String.class, boolean.class};

            Method getBoolean = SystemProperties.getMethod("getBoolean", paramTypes);

            //Parameters
            Object[] params = new Object[2];
            params[0] = new String(SYSTEM_PROPERTY_DEBUG_ATHENA_TEST_MODE);
            params[1] = new Boolean(false);
            // getBoolean is static, so the receiver argument is ignored.
            return (Boolean) getBoolean.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as getDebugTestMode, for the long property debug.athena.push_during. Failures other
     * than IllegalArgumentException return defaultVal.
     */
    public static Long getDebugPushDuring(Context context, long defaultVal) {
        final String SYSTEM_PROPERTY_DEBUG_ATHENA_TEST_MODE = "debug.athena.push_during";
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            Class[] paramTypes = {String.class, long.class};

            Method getBoolean = SystemProperties.getMethod("getLong", paramTypes);

            //Parameters
            Object[] params = new Object[2];
            params[0] = new String(SYSTEM_PROPERTY_DEBUG_ATHENA_TEST_MODE);
            params[1] = new Long(defaultVal);
            return (Long) getBoolean.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Reads the stored source-language tag as a string, using the overlay text tag as its default.
     * When no string results, the method returns "en".
     */
    public static final String getSourceLanguage() {
        String tag = null;
        Object value = null;
        // While a monkey test runs, this getter returns its null argument, so the result then
        // comes from a stored string or from "en".
        String defaultTag = getOverlayTextLanguage(null);
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        // In each non-string branch the stored value is a boxed number or boolean, never a String.
        // value therefore stays null there and the result becomes "en".
        if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            boolean isInt = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class));
            int zero = 0;
            Object stored;
            if (isInt) {
                if (preferences != null) {
                    Integer intDefault;
                    if ((Object) defaultTag instanceof Integer) {
                        intDefault = (Integer) (Object) defaultTag;
                    } else {
                        intDefault = null;
                    }
                    stored = preferences.getInt("key_converse_source_language_tag",
                            intDefault != null ? intDefault.intValue() : zero);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                if (preferences != null) {
                    Float floatDefault;
                    if ((Object) defaultTag instanceof Float) {
                        floatDefault = (Float) (Object) defaultTag;
                    } else {
                        floatDefault = null;
                    }
                    stored = preferences.getFloat("key_converse_source_language_tag", floatDefault != null ? floatDefault.floatValue() : 0.0F);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                if (preferences != null) {
                    Boolean booleanDefault;
                    if ((Object) defaultTag instanceof Boolean) {
                        booleanDefault = (Boolean) (Object) defaultTag;
                    } else {
                        booleanDefault = null;
                    }
                    stored = preferences.getBoolean("key_converse_source_language_tag",
                            booleanDefault != null ? booleanDefault.booleanValue() : zero != 0);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                tag = defaultTag;
                value = tag;
            } else {
                if (preferences != null) {
                    Long longDefault;
                    if ((Object) defaultTag instanceof Long) {
                        longDefault = (Long) (Object) defaultTag;
                    } else {
                        longDefault = null;
                    }
                    stored = preferences.getLong("key_converse_source_language_tag", longDefault != null ? longDefault.longValue() : 0L);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            }
        } else {
            // Without preferences the overlay default is dropped as well, so the result is "en".
            if (preferences != null) {
                if (!(defaultTag instanceof String)) {
                    defaultTag = null;
                }
                defaultTag = preferences.getString("key_converse_source_language_tag", defaultTag);
            } else {
                defaultTag = null;
            }
            if (defaultTag instanceof String) {
                tag = defaultTag;
                value = tag;
            }
        }
        // value is null when no string was read, and "en" is the last fallback.
        if (value == null) {
            tag = "en";
            value = tag;
        }
        return tag;
    }

    /**
     * Same lookup as the source tag, but for the target key, with the overlay edit-text tag as its
     * default and "en" as the last fallback.
     */
    public static final String getTargetLanguage() {
        String tag = null;
        Object value = null;
        String defaultTag = getOverlayEditTextLanguage(null);
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            boolean isInt = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class));
            int zero = 0;
            Object stored;
            if (isInt) {
                if (preferences != null) {
                    Integer intDefault;
                    if ((Object) defaultTag instanceof Integer) {
                        intDefault = (Integer) (Object) defaultTag;
                    } else {
                        intDefault = null;
                    }
                    stored = preferences.getInt("key_converse_target_language_tag",
                            intDefault != null ? intDefault.intValue() : zero);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                if (preferences != null) {
                    Float floatDefault;
                    if ((Object) defaultTag instanceof Float) {
                        floatDefault = (Float) (Object) defaultTag;
                    } else {
                        floatDefault = null;
                    }
                    stored = preferences.getFloat("key_converse_target_language_tag", floatDefault != null ? floatDefault.floatValue() : 0.0F);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                if (preferences != null) {
                    Boolean booleanDefault;
                    if ((Object) defaultTag instanceof Boolean) {
                        booleanDefault = (Boolean) (Object) defaultTag;
                    } else {
                        booleanDefault = null;
                    }
                    stored = preferences.getBoolean("key_converse_target_language_tag",
                            booleanDefault != null ? booleanDefault.booleanValue() : zero != 0);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                tag = defaultTag;
                value = tag;
            } else {
                if (preferences != null) {
                    Long longDefault;
                    if ((Object) defaultTag instanceof Long) {
                        longDefault = (Long) (Object) defaultTag;
                    } else {
                        longDefault = null;
                    }
                    stored = preferences.getLong("key_converse_target_language_tag", longDefault != null ? longDefault.longValue() : 0L);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
                tag = (String) value;
                value = tag;
            }
        } else {
            if (preferences != null) {
                if (!(defaultTag instanceof String)) {
                    defaultTag = null;
                }
                defaultTag = preferences.getString("key_converse_target_language_tag", defaultTag);
            } else {
                defaultTag = null;
            }
            if (defaultTag instanceof String) {
                tag = defaultTag;
                value = tag;
            }
        }
        if (value == null) {
            tag = "en";
            value = tag;
        }
        return tag;
    }

    /**
     * Stores the edit-text tag as a string. Nothing is written during a monkey test or when no
     * preferences are available.
     */
    public static final void persistSecondaryValue(Application context, String languageTag) {
        if (ActivityManager.isUserAMonkey()) {
            return;
        }
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        SharedPreferences.Editor editor;
        if (preferences != null) {
            editor = preferences.edit();
        } else {
            editor = null;
        }
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        SharedPreferences.Editor updated;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putString("key_overlay_edit_text_language_tag", languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putInt("key_overlay_edit_text_language_tag", (Integer) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putFloat("key_overlay_edit_text_language_tag", (Float) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putBoolean("key_overlay_edit_text_language_tag", (Boolean) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class)) || editor == null) {
                return;
            }
            updated = editor.putLong("key_overlay_edit_text_language_tag", (Long) (Object) languageTag);
            if (updated == null) {
                return;
            }
        }
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        updated.apply();
    }

    /**
     * Same as the edit-text setter, for the overlay text key.
     */
    public static final void persistPrimaryValue(Application context, String languageTag) {
        if (ActivityManager.isUserAMonkey()) {
            return;
        }
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        SharedPreferences.Editor editor;
        if (preferences != null) {
            editor = preferences.edit();
        } else {
            editor = null;
        }
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        SharedPreferences.Editor updated;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putString("key_overlay_text_language_tag", languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putInt("key_overlay_text_language_tag", (Integer) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putFloat("key_overlay_text_language_tag", (Float) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if (editor == null) {
                return;
            }
            updated = editor.putBoolean("key_overlay_text_language_tag", (Boolean) (Object) languageTag);
            if (updated == null) {
                return;
            }
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class)) || editor == null) {
                return;
            }
            updated = editor.putLong("key_overlay_text_language_tag", (Long) (Object) languageTag);
            if (updated == null) {
                return;
            }
        }
        updated.apply();
    }

    /**
     * Returns the stored edit-text tag, with the argument as its default. While a monkey test
     * runs, the argument is returned without reading preferences.
     */
    public static final String getOverlayEditTextLanguage(String tag) {
        if (ActivityManager.isUserAMonkey()) {
            return tag;
        }
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object value = null;
        if (isString) {
            if (preferences != null) {
                if (!(tag instanceof String)) {
                    tag = null;
                }
                tag = preferences.getString("key_overlay_edit_text_language_tag", tag);
            } else {
                // Without preferences the result is null, not the caller's default.
                tag = null;
            }
            if (!(tag instanceof String)) {
                tag = null;
            }
        } else {
            boolean isInt = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class));
            int zero = 0;
            Object stored;
            if (isInt) {
                if (preferences != null) {
                    Integer intDefault;
                    if ((Object) tag instanceof Integer) {
                        intDefault = (Integer) (Object) tag;
                    } else {
                        intDefault = null;
                    }
                    stored = preferences.getInt("key_overlay_edit_text_language_tag",
                            intDefault != null ? intDefault.intValue() : zero);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                if (preferences != null) {
                    Float floatDefault;
                    if ((Object) tag instanceof Float) {
                        floatDefault = (Float) (Object) tag;
                    } else {
                        floatDefault = null;
                    }
                    stored = preferences.getFloat("key_overlay_edit_text_language_tag", floatDefault != null ? floatDefault.floatValue() : 0.0F);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                if (preferences != null) {
                    Boolean booleanDefault;
                    if ((Object) tag instanceof Boolean) {
                        booleanDefault = (Boolean) (Object) tag;
                    } else {
                        booleanDefault = null;
                    }
                    stored = preferences.getBoolean("key_overlay_edit_text_language_tag",
                            booleanDefault != null ? booleanDefault.booleanValue() : zero != 0);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    return tag;
                }
                if (preferences != null) {
                    Long longDefault;
                    if ((Object) tag instanceof Long) {
                        longDefault = (Long) (Object) tag;
                    } else {
                        longDefault = null;
                    }
                    stored = preferences.getLong("key_overlay_edit_text_language_tag", longDefault != null ? longDefault.longValue() : 0L);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            }
            tag = (String) value;
        }
        return tag;
    }

    /**
     * Same as the edit-text getter, for the overlay text key.
     */
    public static final String getOverlayTextLanguage(String tag) {
        if (ActivityManager.isUserAMonkey()) {
            return tag;
        }
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object value = null;
        if (isString) {
            if (preferences != null) {
                if (!(tag instanceof String)) {
                    tag = null;
                }
                tag = preferences.getString("key_overlay_text_language_tag", tag);
            } else {
                // Without preferences the result is null, not the caller's default.
                tag = null;
            }
            if (!(tag instanceof String)) {
                tag = null;
            }
        } else {
            boolean isInt = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class));
            int zero = 0;
            Object stored;
            if (isInt) {
                if (preferences != null) {
                    Integer intDefault;
                    if ((Object) tag instanceof Integer) {
                        intDefault = (Integer) (Object) tag;
                    } else {
                        intDefault = null;
                    }
                    stored = preferences.getInt("key_overlay_text_language_tag", intDefault != null ? intDefault.intValue() : zero);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                if (preferences != null) {
                    Float floatDefault;
                    if ((Object) tag instanceof Float) {
                        floatDefault = (Float) (Object) tag;
                    } else {
                        floatDefault = null;
                    }
                    stored = preferences.getFloat("key_overlay_text_language_tag", floatDefault != null ? floatDefault.floatValue() : 0.0F);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                if (preferences != null) {
                    Boolean booleanDefault;
                    if ((Object) tag instanceof Boolean) {
                        booleanDefault = (Boolean) (Object) tag;
                    } else {
                        booleanDefault = null;
                    }
                    stored = preferences.getBoolean("key_overlay_text_language_tag",
                            booleanDefault != null ? booleanDefault.booleanValue() : zero != 0);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    return tag;
                }
                if (preferences != null) {
                    Long longDefault;
                    if ((Object) tag instanceof Long) {
                        longDefault = (Long) (Object) tag;
                    } else {
                        longDefault = null;
                    }
                    stored = preferences.getLong("key_overlay_text_language_tag", longDefault != null ? longDefault.longValue() : 0L);
                } else {
                    stored = null;
                }
                if (stored instanceof String) {
                    value = stored;
                }
            }
            tag = (String) value;
        }
        return tag;
    }

    /**
     * The language tag chosen for the app's own texts, or defaultTag while none was chosen.
     */
    public static String getAppLanguageTag(String defaultTag) {
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        return preferences != null ? preferences.getString("key_app_language_tag", defaultTag) : defaultTag;
    }
}
