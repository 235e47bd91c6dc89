/*
 * Static helpers: a UID and signing check for the Google Play services package, a lenient "%s"
 * formatter, index-range checks, a Material circular-reveal animator, null-safe equality, theme
 * attribute lookups and a small number mapping. The index checks build their
 * IndexOutOfBoundsException messages with lenientFormat, either directly or through
 * badPositionIndex and badPositionIndexFormatted. isGooglePlayServicesValid calls isPackageAllowed
 * first, and it reads package signatures only once the UID is known to own the package.
 */
package app.core2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;


import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealEvaluator;
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealProperty;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public abstract class AppUtils2 {
    public static com.google.common.reflect.y_2 helper;

    /**
     * Returns true only when callingUid owns the Google Play services package and its PackageInfo
     * passes GoogleSignatureVerifier.zzb with false. Failing that, it must pass zzb with true on a
     * device where honorsDebugCertificates holds. An unknown package, a null PackageInfo or a UID
     * that does not own the package gives false, not an exception.
     */
    public static boolean isGooglePlayServicesValid(Context context, int callingUid) {
        if (!isPackageAllowed(context, callingUid, "com.google.android.gms")) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        android.content.pm.PackageInfo pi;
        try {
            // GET_SIGNATURES makes the returned info carry the signing
            // certificates that the checks below read.
            pi = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }
        GoogleSignatureVerifier gfh = GoogleSignatureVerifier.getInstance(context);
        if (pi == null) {
            return false;
        }
        if (!GoogleSignatureVerifier.zzb(pi, false)) {
            if (!GoogleSignatureVerifier.zzb(pi, true)) {
                return false;
            }
            if (!GooglePlayServicesUtilLight.honorsDebugCertificates(context)) {
                Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces each "%s" in template, left to right, with the next argument's string form; no
     * other % sequence is looked for. A null template becomes "null", and null arguments print as
     * "null". Arguments left over are appended in square brackets, while unused placeholders stay
     * as literal "%s". Example: ("x=%s, y=%s", 1) gives "x=1, y=%s", and ("x=%s", 1, 2) gives "x=1
     * [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        int placeholderStart;
        template = String.valueOf(template);
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object obj = args[argIndex];
            if (obj == null) {
                obj = "null";
            } else {
                // A toString that throws does not stop formatting. The failure is logged at
                // WARNING under the logger name com.google.common.base.Strings, and the argument
                // prints as <ClassName@identityHash threw ExceptionClass>.
                try {
                    obj = obj.toString();
                } catch (Exception exception) {
                    String className = obj.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(obj));
                    String objectToString = new StringBuilder(androidx.activity.result.d_2.f(identityHash, className.length() + 1)).append(className).append('@').append(identityHash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String str2 = "Exception during lenientFormat for ";
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level, valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2), exception);
                    String exceptionName = exception.getClass().getName();
                    obj = new StringBuilder(exceptionName.length() + androidx.activity.result.d_2.f(objectToString, 9)).append("<").append(objectToString).append(" threw ").append(exceptionName).append(">").toString();
                }
            }
            // Each slot of args is overwritten with its string form, so an array passed directly
            // as args comes back changed.
            args[argIndex] = obj;
        }
        int templateStart = 0;
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int i = 0;
        while (i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (i++; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Asks AppOpsManager.checkPackage whether packageName belongs to uid. It returns true when it
     * does and false when checkPackage throws SecurityException. A missing app-ops service raises
     * NullPointerException, which is not caught here.
     */
    public static boolean isPackageAllowed(Context context, int uid, String packageName) {
        PackageManagerWrapper locationUtil = Wrappers.packageManager(context);
        boolean z = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } else {
                appOpsManager.checkPackage(uid, packageName);
                z = true;
                return z;
            }
        } catch (SecurityException e) {
            return z;
        }
    }

    /**
     * Accepts an index in 0..size-1. Example: (3, 3) throws "index (3) must be less than size
     * (3)", and (-1, 5) reports the negative index. A non-negative index with a negative size
     * throws IllegalArgumentException. The index test comes first, so (-1, -2) still reports the
     * index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String badElementIndex;
            if (index < 0) {
                badElementIndex = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException(androidx.activity.result.d_2.l("negative size: ", size));
            } else {
                badElementIndex = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(badElementIndex);
        }
    }

    /**
     * The first argument is the position and the second is the size it is checked against; a
     * position equal to the size passes. Example: (3, 3) passes and (4, 3) throws "index (4) must
     * not be greater than size (3)". (0, -1) ends in IllegalArgumentException from
     * badPositionIndex.
     */
    public static void checkPositionIndex(int size, int position) {
        if (size < 0 || size > position) {
            throw new IndexOutOfBoundsException(badPositionIndex(size, position, "index"));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first broken rule, checked in this
     * order: start outside 0..size, end outside 0..size, end before start. Example: (2, 1, 5)
     * gives "end index (1) must not be less than start index (2)", and (0, 6, 5) gives "end index
     * (6) must not be greater than size (5)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionIndexes;
            if (start < 0 || start > size) {
                badPositionIndexes = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionIndexes = badPositionIndex(end, size, "end index");
            } else {
                badPositionIndexes = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndexes);
        }
    }

    /**
     * Returns the message rather than throwing it, except for a negative size with a non-negative
     * index, which throws IllegalArgumentException at once. A negative index is reported before
     * size is looked at.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(androidx.activity.result.d_2.l("negative size: ", size));
        }
    }

    /**
     * Same rules and messages as checkElementIndex.
     */
    public static void checkElementIndexFormatted(int index, int size) {
        if (index < 0 || index >= size) {
            String badElementIndex;
            if (index < 0) {
                badElementIndex = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException(androidx.activity.result.d_2.l("negative size: ", size));
            } else {
                badElementIndex = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(badElementIndex);
        }
    }

    /**
     * Same as checkPositionIndex: the first argument is the position, the second the size, and
     * equal values pass.
     */
    public static void checkPositionIndexFormatted(int size, int position) {
        if (size < 0 || size > position) {
            throw new IndexOutOfBoundsException(badPositionIndexFormatted(size, position, "index"));
        }
    }

    /**
     * Same rules and message order as checkPositionIndexes, built with badPositionIndexFormatted.
     */
    public static void checkPositionIndexesFormatted(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionIndexes;
            if (start < 0 || start > size) {
                badPositionIndexes = badPositionIndexFormatted(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionIndexes = badPositionIndexFormatted(end, size, "end index");
            } else {
                badPositionIndexes = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndexes);
        }
    }

    /**
     * Gives the same result as badPositionIndex for every input.
     */
    public static String badPositionIndexFormatted(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(androidx.activity.result.d_2.l("negative size: ", size));
        }
    }

    /**
     * Scans elements[0..length) and throws NullPointerException at the first null. Slots at or
     * past length are not checked, and a length beyond the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkNonNullElements(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(androidx.activity.result.d_2.l("at index ", i));
            }
        }
    }

    /**
     * Runs two animations together toward endRadius around (centerX, centerY). One animates the
     * widget's CIRCULAR_REVEAL property; the other is the platform circular reveal, starting from
     * the widget's current reveal radius. Without a RevealInfo it throws IllegalStateException,
     * and the widget must be a View for the cast.
     */
    public static AnimatorSet createRevealAnimator(CircularRevealWidget revealView, float centerX, float centerY, float endRadius) {
        ObjectAnimator topRevealAnimator = ObjectAnimator.ofObject(revealView, CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealEvaluator.CIRCULAR_REVEAL, new RevealInfo[]{new RevealInfo(centerX, centerY, endRadius)});
        RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo != null) {
            float startRadius = revealInfo.radius;
            Animator bottomRevealAnimator = ViewAnimationUtils.createCircularReveal((View) revealView, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{topRevealAnimator, bottomRevealAnimator});
            return animatorSet;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    /**
     * Gives true for the same reference, including both null, and false when only liveValue is
     * null. Otherwise liveValue.equals decides, so a null newValue is passed to equals.
     */
    public static boolean equalsNullSafe(Object liveValue, Object newValue) {
        if (liveValue == newValue) {
            return true;
        }
        if (liveValue == null) {
            return false;
        }
        return liveValue.equals(newValue);
    }

    /**
     * Resolves resId in the context's theme with resolveRefs true, so references are followed to
     * the final value. Returns null when the theme holds no value for the attribute.
     */
    public static TypedValue resolveThemeValue(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(resId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Like resolveThemeValue, but when the theme lacks the attribute it throws
     * IllegalArgumentException naming callerName and the attribute's resource name.
     */
    public static TypedValue requireThemeValue(Context context, int resId, String callerName) {
        TypedValue typedValue = resolveThemeValue(context, resId);
        if (typedValue != null) {
            return typedValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{callerName, context.getResources().getResourceName(resId)}));
    }

    public static boolean resolveThemeBoolean(Context context, int resId, boolean fallback) {
        TypedValue typedValue = resolveThemeValue(context, resId);
        // An unset or non-boolean value returns fallback, and
        // any non-zero data counts as true.
        if (typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN) {
            return fallback;
        }
        return typedValue.data != 0;
    }

    // Maps a zero-based value onto one of the values 1..6, falling back to 1.
    public static int lookupEnumValue(int protoEnumValue) {
        int[] allowedValues = {1, 2, 3, 4, 5, 6};
        // For input 3 the loop stops at le = 4, since 4 - 1 equals 3. Any input outside 0..5, such
        // as 6 or -1, matches nothing and falls through to 1.
        for (int i = 0; i < 6; i++) {
            int le = allowedValues[i];
            int ple = le - 1;
            if (le == 0) {
                throw null;
            }
            if (ple == protoEnumValue) {
                return le;
            }
        }
        return 1;
    }
}
