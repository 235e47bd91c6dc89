/*
 * Static helpers used across the app: theme attribute lookups (colors, ints, motion easing), color
 * math, log tag building with gated logging, index and range checks, stream copying, clipboard
 * access, a one-off HTTP POST, and SQLite table checks. The methods share no state. The calls
 * chain in three places: makeLogTag feeds logDebug and logError, the two badPositionMessage
 * variants feed the position and range checks, and isFunctionCall with parseControlPoint feeds
 * resolveMotionEasing.
 */
package app.core2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.core.VuidManager;
import com.facebook.biddingkit.http.client.HttpRequestException;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import prefs.PreferencesProvider;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashSet;
import android.animation.TimeInterpolator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import com.google.common.base.MoreObjects;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.c1_2;
import com.facebook.biddingkit.logging.g_2;
import com.transsion.core.pool.PoolHelper;
import androidx.appcompat.app.l_2;
import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;
import java.io.File;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonUtils {
    /**
     * If the resolved value names a resource, it is read as a color resource through
     * ContextCompat; otherwise its data field is the inline color. An unresolved attr returns
     * defaultColor.
     */
    public static int getThemeColor(int attr, Context context, int defaultColor) {
        TypedValue resolveThemeValue = AppUtils2.resolveThemeValue(context, attr);
        if (resolveThemeValue == null) {
            return defaultColor;
        }
        int resourceId = resolveThemeValue.resourceId;
        return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : resolveThemeValue.data;
    }

    public static int getViewThemeColor(int attr, View view) {
        // Unlike getThemeColor there is no default: AppUtils2.requireThemeValue gets the view's
        // canonical class name, and its result is used without a null check.
        TypedValue requireThemeValue = AppUtils2.requireThemeValue(view.getContext(), attr, view.getClass().getCanonicalName());
        Context context = view.getContext();
        int resourceId = requireThemeValue.resourceId;
        return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : requireThemeValue.data;
    }

    public static String makeLogTag(String tag) {
        // Before API 26, Log rejects tags longer than 23 characters, so the tag is cut. For
        // example, "ConnectionManager" becomes "TRuntime.ConnectionMana" (the 9-character prefix
        // plus 14 characters).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String concat = "TRuntime.".concat(tag);
            return concat.length() > 23 ? concat.substring(0, 23) : concat;
        }
        return "TRuntime.".concat(tag);
    }

    // converts the color to CIE XYZ and checks whether its luminance is above 50%
    public static boolean isLightColor(int color) {
        // A color of exactly 0 returns false. Alpha plays no part otherwise, so a transparent
        // white 0x00FFFFFF still counts as light. Only xyz[1], the Y luminance on a 0 to 100
        // scale, decides the result. For example, white gives Y = 100, which is light, while gray
        // 0x808080 gives about 21.6, which is not.
        if (color != 0) {
            ThreadLocal threadLocal = new ThreadLocal();
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Standard sRGB linearization: values below 0.04045 use the linear segment, and the
            // rest use the 2.4-power curve. For example, 128/255 = 0.502 maps to about 0.216.
            double r = red / 255.0d;
            double linearRed = r < 0.04045d ? r / 12.92d : Math.pow((r + 0.055d) / 1.055d, 2.4d);
            double g = green / 255.0d;
            double linearGreen = g < 0.04045d ? g / 12.92d : Math.pow((g + 0.055d) / 1.055d, 2.4d);
            double b = blue / 255.0d;
            double linearBlue = b < 0.04045d ? b / 12.92d : Math.pow((b + 0.055d) / 1.055d, 2.4d);
            xyz[0] = ((linearBlue * 0.1805d) + ((linearGreen * 0.3576d) + (linearRed * 0.4124d))) * 100.0d;
            xyz[1] = ((linearBlue * 0.0722d) + ((linearGreen * 0.7152d) + (linearRed * 0.2126d))) * 100.0d;
            xyz[2] = ((linearBlue * 0.9505d) + ((linearGreen * 0.1192d) + (linearRed * 0.0193d))) * 100.0d;
            if (xyz[1] / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales foreground's own alpha by alphaFraction and rounds it, then composites the result
     * over background. For example, an opaque foreground with 0.5 gives alpha round(127.5) = 128
     * before blending.
     */
    public static int setColorAlpha(int background, float alphaFraction, int foreground) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(((float) Color.alpha(foreground)) * alphaFraction)), background);
    }

    public static http.HttpResponse sendHttpRequest(int timeout, String url, String body) {
        HashSet defaultSet = httpconfig.ClientDefaults.DEFAULT_SET;
        androidx.emoji2.text.RequestClient client = new androidx.emoji2.text.RequestClient();
        client.timeout = 30000;
        client.defaultConfig = httpconfig.ClientDefaults.DEFAULT_CONFIG;
        client.defaultSet = httpconfig.ClientDefaults.DEFAULT_SET;
        // The 30000 set just above is overwritten here, so the caller's timeout always applies.
        client.timeout = timeout;
        byte[] bytes = body.getBytes(Charset.forName("UTF-8"));
        http.PostRequest request = new http.PostRequest(url, bytes);
        http.HttpResponse response = null;
        try {
            // the client may throw HttpRequestException without declaring it
            if (false) {
                throw (HttpRequestException) null;
            }
            // Every failure is logged and never rethrown, so callers get null and must check for
            // it.
            response = client.execute(request);
        } catch (HttpRequestException e) {
            Log.e("AndroidHttpClient", "Unable to send request and got a HttpRequestException: ", e);
        } catch (Exception e) {
            // Exceptions other than HttpRequestException are wrapped in one before logging, so
            // both log lines carry the same exception type.
            Log.e("AndroidHttpClient", "Unable to send request and got a RuntimeException: ", new HttpRequestException(e, null));
        }
        return response;
    }

    /**
     * Valid element indexes run from 0 to size-1. A negative index is reported first; a negative
     * size raises IllegalArgumentException only when the index is non-negative. For example, index
     * 5 with size 5 fails because 5 >= 5.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = AppUtils2.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                message = AppUtils2.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Has the same checks and messages as checkElementIndex.
     */
    public static void checkElementIndexStrict(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = AppUtils2.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                message = AppUtils2.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Positions may equal size (0..size inclusive), unlike element indexes, so index 5 with
        // size 5 passes here.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessageAlt(index, size, "index"));
        }
    }

    public static void checkPositionIndexStrict(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    public static void checkRangeBounds(int start, int end, int size) {
        // Accepts 0 <= start <= end <= size. The message describes the first offending value:
        // start if it is outside 0..size, else end if it is outside 0..size, else the case of end
        // before start. For example, start 3, end 2, size 5 gets the end-less-than-start message.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessageAlt(start, size, "start index") : (end < 0 || end > size) ? badPositionMessageAlt(end, size, "end index") : AppUtils2.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static void checkRangeBoundsStrict(int start, int end, int size) {
        // Follows the same logic as checkRangeBounds but builds its messages with
        // badPositionMessage.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : AppUtils2.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Called after a check has failed, so a non-negative index here means the index exceeded size.
     * A negative size is rejected with IllegalArgumentException instead of returning a message.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return AppUtils2.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return AppUtils2.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException("negative size: " + size);
    }

    /**
     * Same logic and messages as badPositionMessage.
     */
    public static String badPositionMessageAlt(int index, int size, String desc) {
        if (index < 0) {
            return AppUtils2.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return AppUtils2.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException("negative size: " + size);
    }

    /**
     * Maps balance 0..1 onto volumes[0] and volumes[1], with at most one side non-zero. For
     * example, 0.25 gives [0.5, 0], 0.5 gives [0, 0] and 1.0 gives [0, 1]. volumes needs at least
     * two elements.
     */
    public static void setStereoBalance(float[] volumes, float balance) {
        if (balance <= 0.5f) {
            volumes[0] = 1.0f - (balance * 2.0f);
            volumes[1] = 0.0f;
            return;
        }
        volumes[0] = 0.0f;
        volumes[1] = (balance * 2.0f) - 1.0f;
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; any other exception
     * still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Scales the existing alpha by alpha/255 using integer division. For example, alphas 200 and
     * 128 give 25600/255 = 100.39, truncated to 100.
     */
    public static int multiplyAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and returns the byte count. With close set,
     * the finally block closes both streams even when a read or write throws, and that IOException
     * still reaches the caller.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean close) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += (long) read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (close) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    public static void copyToClipboard(CharSequence text) {
        // Does nothing until PreferencesProvider has an app context; the clip label is the package
        // name.
        if (PreferencesProvider.getAppContext() == null) {
            return;
        }
        ((ClipboardManager) PreferencesProvider.getAppContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(PreferencesProvider.getAppContext().getPackageName(), text));
    }

    public static void logDebug(Object arg, String tag, String format) {
        // The tag goes through makeLogTag so that isLoggable and Log.d see the same prefixed,
        // length-limited tag.
        String makeLogTag = makeLogTag(tag);
        // The format is only applied when that level is loggable.
        if (Log.isLoggable(makeLogTag, Log.DEBUG)) {
            Log.d(makeLogTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception exception) {
        // Uses the same gating as logDebug at ERROR level; the message is passed through
        // unformatted.
        String makeLogTag = makeLogTag(tag);
        if (Log.isLoggable(makeLogTag, Log.ERROR)) {
            Log.e(makeLogTag, message, exception);
        }
    }

    public static CharSequence getClipboardText() {
        // Reads only the first clip item and coerces it to text. An empty clipboard or a null
        // coercion gives an empty string, never null.
        ClipData primaryClip = ((ClipboardManager) VuidManager.getApplication().getSystemService("clipboard")).getPrimaryClip();
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            CharSequence coerceToText = primaryClip.getItemAt(0).coerceToText(VuidManager.getApplication());
            if (coerceToText != null) {
                return coerceToText;
            }
        }
        return "";
    }

    /**
     * Reads json into an instance of type with Gson.
     */
    public static Object fromJson(Class type, String json) {
        return new Gson().fromJson(json, type);
    }

    public static boolean equalsNullSafe(String value, Object other) {
        // The same reference, including both null, counts as equal. Otherwise a null value is
        // unequal, and a non-null value defers to String.equals, which is false for any non-String
        // other.
        if (value != other) {
            return value != null && value.equals(other);
        }
        return true;
    }

    /**
     * Works in two passes. First each entry of args is replaced in place by its string form, which
     * changes the array the caller passed. Then each %s is filled in order.
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount;
        String text;
        int argIndex = 0;
        while (true) {
            int length = args.length;
            if (argIndex >= length) {
                break;
            }
            Object arg = args[argIndex];
            // A null argument becomes "null". A toString that throws is logged through
            // java.util.logging and rendered as <Class@hash threw ExceptionClass>, so one bad
            // argument cannot break formatting.
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String description = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
                    text = "<" + description + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = text;
            argIndex++;
        }
        // The initial capacity allows 16 characters per argument plus the template length.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int placeholderIndex = 0;
        int templateStart = 0;
        while (true) {
            argCount = args.length;
            if (placeholderIndex >= argCount) {
                break;
            }
            // Stops when the arguments run out or no %s remains; any surplus %s stays in the
            // output literally.
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, templateStart, indexOf);
            sb.append(args[placeholderIndex]);
            templateStart = indexOf + 2;
            placeholderIndex++;
        }
        // Copies the template tail after the last filled placeholder. For example, ("a %s b", 1,
        // 2) gives "a 1 b" here and then " [2]" below.
        sb.append(template, templateStart, template.length());
        // Arguments without a matching placeholder are appended in brackets
        if (placeholderIndex < argCount) {
            sb.append(" [");
            sb.append(args[placeholderIndex]);
            for (int extraIndex = placeholderIndex + 1; extraIndex < args.length; extraIndex++) {
                sb.append(", ");
                sb.append(args[extraIndex]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static void checkMainThread(String errorMessage) {
        // Compares the current thread with the main looper's thread. Off the main thread it logs
        // both threads and throws IllegalStateException with errorMessage.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Log.e("Asserts", "checkMainThread: current thread " + Thread.currentThread() + " IS NOT the main thread " + Looper.getMainLooper().getThread() + "!");
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Returns first when it is non-null, else second; if both are null it throws
     * NullPointerException.
     */
    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }

    public static float parseControlPoint(int index, String[] values) {
        // Float.parseFloat trims surrounding whitespace, so " 0.2" parses. A non-numeric entry
        // throws NumberFormatException, and a value outside 0..1 inclusive throws
        // IllegalArgumentException.
        float parseFloat = Float.parseFloat(values[index]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int attr, Interpolator interpolator) {
        TypedValue typedValue = new TypedValue();
        // An unresolved attribute returns the given interpolator unchanged.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            // Type 3 is TypedValue.TYPE_STRING; any other type throws below. A string in
            // cubic-bezier(...) or path(...) form is parsed, and any other string is loaded as an
            // interpolator resource by resourceId.
            if (typedValue.type == 3) {
                String easing = String.valueOf(typedValue.string);
                boolean isSupportedFormat = false;
                if (isFunctionCall(easing, "cubic-bezier") || isFunctionCall(easing, "path")) {
                    isSupportedFormat = true;
                }
                if (isSupportedFormat) {
                    if (isFunctionCall(easing, "cubic-bezier")) {
                        // 13 is the length of "cubic-bezier(", and the closing parenthesis is
                        // dropped. For example, "cubic-bezier(0.4,0,0.2,1)" splits into the four
                        // points 0.4, 0, 0.2 and 1.
                        String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
                        if (controlPoints.length != 4) {
                            throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
                        }
                        return PathInterpolatorCompat.create(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
                    }
                    if (isFunctionCall(easing, "path")) {
                        // 5 skips "path(", and the remainder is handed to PathParser as path data.
                        return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1)));
                    }
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
                }
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        return interpolator;
    }

    public static int getThemeInt(int attr, Context context, int defaultValue) {
        TypedValue resolveThemeValue = AppUtils2.resolveThemeValue(context, attr);
        // Type 16 is TypedValue.TYPE_INT_DEC. Hex ints, booleans and every other type fall back to
        // defaultValue.
        if (resolveThemeValue != null && resolveThemeValue.type == 16) {
            return resolveThemeValue.data;
        }
        return defaultValue;
    }

    public static String stackTraceToString(Throwable throwable) {
        // A null throwable, or any exception while printing, gives an empty string. Otherwise the
        // trace is printed through the writer chain, which is flushed before poolHelper.toString()
        // is returned.
        if (throwable != null) {
            try {
                PoolHelper poolHelper = new PoolHelper((Object) null);
                l_2 limitedWriter = new l_2(poolHelper, 100, 2);
                PrintWriter printWriter = new PrintWriter(new g_2(limitedWriter));
                throwable.printStackTrace(printWriter);
                limitedWriter.flush();
                return poolHelper.toString();
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    public static MoreObjects.ToStringHelper tagForClass(Class<?> cls) {
        // getSimpleName is empty for anonymous classes, so their helper gets an empty name.
        return MoreObjects.toStringHelper(cls.getSimpleName());
    }

    public static MoreObjects.ToStringHelper tagForObject(Object obj) {
        // obj must be non-null, since its class is read directly.
        return MoreObjects.toStringHelper(obj.getClass().getSimpleName());
    }

    public static Object getBundleValue(Bundle bundle, String key, Class<?> cls, Object defaultValue) {
        // A missing key or null value returns defaultValue. A value whose type is not assignable
        // to cls throws IllegalStateException naming both types, for example a Long under a key
        // expected as String.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, cls.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Makes sure tableName exists with its expected columns. A missing table is created with
     * createSql. Each required column must be present or SQLiteException is thrown. Optional
     * columns in addColumnStatements are added when absent. Leftover columns only go to logger.c.
     */
    public static void ensureTableColumns(c1_2 measurementContext, SQLiteDatabase database, String tableName, String createSql, String requiredColumns, String[] addColumnStatements) {
        a1_2 logger = measurementContext.j;
        boolean tableExists = false;
        Cursor cursor = null;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // A query failure is only passed to logger.c and leaves tableExists false, so
            // createSql still runs.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.c("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet<String> columns = new HashSet<>();
            // LIMIT 0 returns no rows but still exposes the table's column names.
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            try {
                Collections.addAll(columns, rawQuery.getColumnNames());
            } finally {
                rawQuery.close();
            }
            // Names are split on commas without trimming, so "a, b" would look for " b".
            for (String column : requiredColumns.split(",")) {
                // remove both checks for a column and consumes it, so whatever remains after both
                // loops is an extra column.
                if (!columns.remove(column)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                }
            }
            // Pairs of column name and the statement that adds it when missing
            if (addColumnStatements != null) {
                // The array holds pairs: a column name at an even index and its add statement at
                // the next odd index. For example, {"ts", "ALTER TABLE t ADD COLUMN ts INTEGER"}.
                // An odd-length array runs past its end when the last name is missing.
                for (int index = 0; index < addColumnStatements.length; index += 2) {
                    if (!columns.remove(addColumnStatements[index])) {
                        database.execSQL(addColumnStatements[index + 1]);
                    }
                }
            }
            if (columns.isEmpty()) {
                return;
            }
            logger.c("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columns));
        } catch (SQLiteException e) {
            // Any SQLiteException in this block, including a missing required column, is passed to
            // measurementContext.g.b and then rethrown.
            measurementContext.g.b(tableName, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    public static void putValue(Bundle bundle, Object obj) {
        // Double and Long keep their types under the key "value". Anything else, including
        // Integer, is stored as its toString, and a null obj throws NullPointerException.
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    public static void restrictDatabasePermissions(c1_2 measurementContext, SQLiteDatabase database) {
        // First clears read and write access for everyone, then grants both back to the owner
        // only. Each step that returns false is passed to measurementContext.j.a, and the
        // remaining steps still run.
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            measurementContext.j.a("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            measurementContext.j.a("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            measurementContext.j.a("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            measurementContext.j.a("Failed to turn on database write permission for owner");
        }
    }

    public static boolean isFunctionCall(String value, String functionName) {
        // Returns true when value starts with functionName followed by "(" and ends with ")". For
        // example, "path(M0 0)" matches "path", but "pathx(M0 0)" does not.
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }
}
