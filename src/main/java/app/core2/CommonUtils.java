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

public abstract class CommonUtils {
    /**
     * Returns defaultColor when attr does not resolve. A resource reference is looked up as a
     * color; otherwise the raw data is the color.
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
        // There is no default here; requireThemeValue is given the view's class name.
        TypedValue requireThemeValue = AppUtils2.requireThemeValue(view.getContext(), attr, view.getClass().getCanonicalName());
        Context context = view.getContext();
        int resourceId = requireThemeValue.resourceId;
        return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : requireThemeValue.data;
    }

    public static String makeLogTag(String tag) {
        // Before API 26, log tags are capped at 23 characters. "TRuntime." takes 9 of them, so
        // only the first 14 characters of the tag survive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String concat = "TRuntime.".concat(tag);
            return concat.length() > 23 ? concat.substring(0, 23) : concat;
        }
        return "TRuntime.".concat(tag);
    }

    // converts the color to CIE XYZ and checks whether its luminance is above 50%
    public static boolean isLightColor(int color) {
        // Color 0 always counts as dark.
        if (color != 0) {
            // A per-thread scratch array avoids allocating on every call.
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
            double r = red / 255.0d;
            // Each channel is gamma-decoded to linear before the matrix. For example, 128 becomes
            // 0.502 and then about 0.216, so mid gray gives Y ≈ 21.6 and counts as dark, while
            // white gives Y = 100.
            double linearRed = r < 0.04045d ? r / 12.92d : Math.pow((r + 0.055d) / 1.055d, 2.4d);
            double g = green / 255.0d;
            double linearGreen = g < 0.04045d ? g / 12.92d : Math.pow((g + 0.055d) / 1.055d, 2.4d);
            double b = blue / 255.0d;
            double linearBlue = b < 0.04045d ? b / 12.92d : Math.pow((b + 0.055d) / 1.055d, 2.4d);
            xyz[0] = ((linearBlue * 0.1805d) + ((linearGreen * 0.3576d) + (linearRed * 0.4124d))) * 100.0d;
            xyz[1] = ((linearBlue * 0.0722d) + ((linearGreen * 0.7152d) + (linearRed * 0.2126d))) * 100.0d;
            xyz[2] = ((linearBlue * 0.9505d) + ((linearGreen * 0.1192d) + (linearRed * 0.0193d))) * 100.0d;
            // Only Y, the luminance, decides; the threshold is 50 on a 0–100 scale.
            if (xyz[1] / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    public static int setColorAlpha(int background, float alphaFraction, int foreground) {
        // The foreground's own alpha is scaled before compositing. For example, alpha 255 with
        // fraction 0.5 rounds to 128.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(((float) Color.alpha(foreground)) * alphaFraction)), background);
    }

    /**
     * Returns null when the request fails. Errors are logged, never thrown.
     */
    public static http.HttpResponse sendHttpRequest(int timeout, String url, String body) {
        HashSet defaultSet = httpconfig.ClientDefaults.DEFAULT_SET;
        androidx.emoji2.text.RequestClient client = new androidx.emoji2.text.RequestClient();
        client.timeout = 30000;
        client.defaultConfig = httpconfig.ClientDefaults.DEFAULT_CONFIG;
        client.defaultSet = httpconfig.ClientDefaults.DEFAULT_SET;
        // This replaces the 30000 set above, so the caller's timeout is the one that applies.
        client.timeout = timeout;
        byte[] bytes = body.getBytes(Charset.forName("UTF-8"));
        http.PostRequest request = new http.PostRequest(url, bytes);
        http.HttpResponse response = null;
        try {
            // the client may throw HttpRequestException without declaring it
            if (false) {
                throw (HttpRequestException) null;
            }
            response = client.execute(request);
        } catch (HttpRequestException e) {
            Log.e("AndroidHttpClient", "Unable to send request and got a HttpRequestException: ", e);
        } catch (Exception e) {
            // Other exceptions are wrapped in HttpRequestException only for the log entry.
            Log.e("AndroidHttpClient", "Unable to send request and got a RuntimeException: ", new HttpRequestException(e, null));
        }
        return response;
    }

    /**
     * Valid indexes satisfy 0 ≤ index < size. A negative size is reported only when the index is
     * non-negative. For example, index 3 with size 3 fails with "must be less than size".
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
     * Same checks as checkElementIndex, but the message is built with StringUtils.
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

    /**
     * A position may equal size; index 3 with size 3 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessageAlt(index, size, "index"));
        }
    }

    public static void checkPositionIndexStrict(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    /**
     * Requires 0 ≤ start ≤ end ≤ size. The message names start if it is out of range, then end,
     * and otherwise reports their order.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessageAlt(start, size, "start index") : (end < 0 || end > size) ? badPositionMessageAlt(end, size, "end index") : AppUtils2.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static void checkRangeBoundsStrict(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : AppUtils2.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * A negative size throws IllegalArgumentException only when the index is non-negative.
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
     * Balance runs from 0 to 1, and only one slot is non-zero. For example, 0.25 gives {0.5, 0},
     * 0.75 gives {0, 0.5}, and 0.5 gives {0, 0}.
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
     * A null closeable is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Integer division truncates. For example, alpha 200 with factor 128 gives 25600 / 255 =
        // 100.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /**
     * Copies in 1024-byte chunks and returns the byte count. When close is true, both streams are
     * closed even if the copy throws.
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
        // Does nothing while no app context is available.
        if (PreferencesProvider.getAppContext() == null) {
            return;
        }
        ((ClipboardManager) PreferencesProvider.getAppContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(PreferencesProvider.getAppContext().getPackageName(), text));
    }

    public static void logDebug(Object arg, String tag, String format) {
        String makeLogTag = makeLogTag(tag);
        // The format is only applied when that level is loggable.
        if (Log.isLoggable(makeLogTag, Log.DEBUG)) {
            Log.d(makeLogTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception exception) {
        String makeLogTag = makeLogTag(tag);
        if (Log.isLoggable(makeLogTag, Log.ERROR)) {
            Log.e(makeLogTag, message, exception);
        }
    }

    /**
     * Only the first clip item is read. Returns "" when the clipboard is empty or that item yields
     * no text.
     */
    public static CharSequence getClipboardText() {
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
        // Returns true when both are null or the same reference; otherwise it compares with
        // value.equals.
        if (value != other) {
            return value != null && value.equals(other);
        }
        return true;
    }
}
