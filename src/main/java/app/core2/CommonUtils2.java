package app.core2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonUtils2 {
    /**
     * Replaces each "%s" in order with the next argument. The args array is overwritten in place
     * with each argument's string form. For example, ("a %s b", 1, 2) gives "a 1 b [2]".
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
            if (arg == null) {
                text = "null";
            } else {
                // If an argument's toString throws, the error is logged and a marker is used
                // instead, so formatting itself never fails.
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
        // Sizes the buffer for about 16 characters per argument plus the template. This is only a
        // starting capacity.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int placeholderIndex = 0;
        int templateStart = 0;
        while (true) {
            argCount = args.length;
            // With fewer arguments than placeholders, the remaining "%s" stay in the output as
            // literal text.
            if (placeholderIndex >= argCount) {
                break;
            }
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, templateStart, indexOf);
            sb.append(args[placeholderIndex]);
            // Skips the two characters of "%s".
            templateStart = indexOf + 2;
            placeholderIndex++;
        }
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

    /**
     * Logs both threads and then throws IllegalStateException with the given message when called
     * off the main thread.
     */
    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Log.e("Asserts", "checkMainThread: current thread " + Thread.currentThread() + " IS NOT the main thread " + Looper.getMainLooper().getThread() + "!");
            throw new IllegalStateException(errorMessage);
        }
    }

    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        // Only reached when both arguments are null.
        throw new NullPointerException("Both parameters are null");
    }

    /**
     * Float.parseFloat trims surrounding whitespace, so " 0.2" after a comma split is accepted.
     * Non-numeric text throws NumberFormatException. Values outside 0..1 inclusive are rejected.
     */
    public static float parseControlPoint(int index, String[] values) {
        float parseFloat = Float.parseFloat(values[index]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * An attribute missing from the theme returns the fallback interpolator. A resolved non-string
     * value throws.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, Interpolator interpolator) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            // 3 is TypedValue.TYPE_STRING.
            if (typedValue.type == 3) {
                String easing = String.valueOf(typedValue.string);
                boolean isSupportedFormat = false;
                if (isFunctionCall(easing, "cubic-bezier") || isFunctionCall(easing, "path")) {
                    isSupportedFormat = true;
                }
                if (isSupportedFormat) {
                    if (isFunctionCall(easing, "cubic-bezier")) {
                        // 13 is the length of "cubic-bezier(". The trailing ")" is also dropped.
                        // For example, "cubic-bezier(0.4,0,0.2,1)" becomes "0.4,0,0.2,1".
                        String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
                        if (controlPoints.length != 4) {
                            throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
                        }
                        return PathInterpolatorCompat.create(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
                    }
                    if (isFunctionCall(easing, "path")) {
                        // 5 is the length of "path(".
                        return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1)));
                    }
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
                }
                // Any other string is treated as a reference and loaded through its resource id.
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        return interpolator;
    }

    /**
     * Returns data only for TypedValue.TYPE_INT_DEC (16). A null result or any other type gives
     * defaultValue.
     */
    public static int getThemeInt(int attr, Context context, int defaultValue) {
        TypedValue resolveThemeValue = AppUtils2.resolveThemeValue(context, attr);
        if (resolveThemeValue != null && resolveThemeValue.type == 16) {
            return resolveThemeValue.data;
        }
        return defaultValue;
    }

    /**
     * Returns "" for a null throwable or when writing the trace throws. Otherwise it returns the
     * text collected in poolHelper.
     */
    public static String stackTraceToString(Throwable throwable) {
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

    /**
     * getSimpleName is empty for anonymous classes.
     */
    public static MoreObjects.ToStringHelper tagForClass(Class<?> cls) {
        return MoreObjects.toStringHelper(cls.getSimpleName());
    }

    public static MoreObjects.ToStringHelper tagForObject(Object obj) {
        return MoreObjects.toStringHelper(obj.getClass().getSimpleName());
    }

    /**
     * A missing key or null value returns defaultValue. A present value of a non-assignable type
     * throws instead of falling back. Subclasses are accepted.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class<?> cls, Object defaultValue) {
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
     * Creates the table if it is absent, then checks the required columns, adds any missing
     * optional columns, and logs unexpected ones.
     */
    public static void ensureTableColumns(c1_2 measurementContext, SQLiteDatabase database, String tableName, String createSql, String requiredColumns, String[] addColumnStatements) {
        a1_2 logger = measurementContext.j;
        boolean tableExists = false;
        Cursor cursor = null;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // A failed lookup is logged and treated as "table absent", so createSql still runs.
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
            // LIMIT 0 fetches only the column names, no rows.
            Cursor rawQuery = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            try {
                Collections.addAll(columns, rawQuery.getColumnNames());
            } finally {
                rawQuery.close();
            }
            // Names are split on "," without trimming, so they must match exactly.
            for (String column : requiredColumns.split(",")) {
                // Matched names are removed, so whatever remains at the end counts as an extra
                // column.
                if (!columns.remove(column)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                }
            }
            // Pairs of column name and the statement that adds it when missing
            if (addColumnStatements != null) {
                // Entries come in pairs, so the array length must be even. An odd length reads
                // past the end.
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
            // Also reached for a missing required column. The exception is logged and rethrown.
            measurementContext.g.b(tableName, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    /**
     * Double and Long keep their types. Anything else, including Integer, is stored as its
     * toString under "value". A null obj throws.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Clears read/write for everyone before granting them back to the owner only. Reversing the
     * order would strip the owner's bits too. Failures are only logged.
     */
    public static void restrictDatabasePermissions(c1_2 measurementContext, SQLiteDatabase database) {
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

    /**
     * The name must be followed directly by "(". For example, "path (x)" does not match.
     */
    public static boolean isFunctionCall(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }
}
