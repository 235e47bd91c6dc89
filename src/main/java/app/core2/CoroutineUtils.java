/*
 * Groups standalone helpers around kotlinx coroutines and the Kotlin standard library: building
 * coroutine scopes, reading bounded numeric system properties, trimming '|' margins, appending
 * elements to a builder, drawing a random int from a closed range, routing coroutine exceptions,
 * hex-encoding a fresh AES key, and wrapping failures from undelivered-element callbacks. The
 * methods share no state. getSystemIntProperty$default fills in default bounds and delegates to
 * getSystemLongProperty. handleCoroutineException falls back to handleCoroutineExceptionImpl when
 * the context has no handler or its handler throws.
 */
package app.core2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import java.security.NoSuchAlgorithmException;
import javax.crypto.KeyGenerator;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;

public abstract class CoroutineUtils {
    /**
     * Adds a new JobImpl only when the context has no element for Job.Key, so an
     * existing one is never replaced.
     */
    public static final kotlinx.coroutines.internal.ContextScope createCoroutineScope(CoroutineContext receiver) {
        return new kotlinx.coroutines.internal.ContextScope(receiver.get(Job.Key) == null
                ? receiver.plus(new kotlinx.coroutines.JobImpl(null)) : receiver);
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings or the scope, and
     * children run on Dispatchers.Default.
     */
    public static final kotlinx.coroutines.internal.ContextScope createDefaultScope() {
        CoroutineContext job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return new kotlinx.coroutines.internal.ContextScope(job.plus(dispatcher));
    }

    /**
     * Returns j when the property is absent or cannot be read, since a SecurityException is
     * swallowed. Otherwise the value must parse as a base-10 long and lie in [j2, j3], or
     * IllegalStateException names the property and the bad value.
     */
    public static final long getSystemLongProperty(String name, long j, long j2, long j3) {
        int i = kotlinx.coroutines.internal.SystemPropsKt.getAVAILABLE_PROCESSORS();
        String str = null;
        try {
            str = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (str != null) {
            CharsKt.checkRadix(10);
            int length = str.length();
            Long l;
            parsed: {
                invalid: {
                    if (length != 0) {
                        char charAt = str.charAt(0);
                        long limit;
                        int index;
                        int negative;
                        // A first character below '0' can only be a sign, and a lone sign or any
                        // other symbol is rejected. A leading '-' allows values down to
                        // Long.MIN_VALUE; otherwise the floor is -Long.MAX_VALUE.
                        if (Intrinsics.compare((int) charAt, 48) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (charAt == '-') {
                                limit = Long.MIN_VALUE;
                                index = 1;
                                negative = 1;
                            } else {
                                if (charAt != '+') {
                                    break invalid;
                                }
                                index = 1;
                                limit = -9223372036854775807L;
                                negative = 0;
                            }
                        } else {
                            index = 0;
                            limit = -9223372036854775807L;
                            negative = 0;
                        }
                        // Digits are accumulated as a negative number so that Long.MIN_VALUE fits.
                        // For "42", result goes 0, -4, -42 and is negated to 42. For "-42" it ends
                        // at -42 and is returned as is.
                        long result = 0L;
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative != 0) {
                                    l = result;
                                    break parsed;
                                }
                                l = -result;
                                break parsed;
                            }
                            int digit = Character.digit((int) str.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            // Overflow guard: once result passes the starting threshold, the
                            // threshold is narrowed once to limit / 10. A result below that, or a
                            // product below limit + digit, ends parsing as invalid.
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached for an empty string, a bad sign, a non-digit or overflow; the null then
                // raises the unrecognized-value error below.
                l = null;
            }
            if (l == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + str + '\'').toString());
            }
            j = l;
            // A value that parses can still fail here. For example, "0" with j2 = 1 throws the
            // range error.
            if (!(j2 <= j && j <= j3)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + j2 + ".." + j3 + ", but is '" + j + '\'').toString());
            }
        }
        return j;
    }

    /**
     * Removes leading whitespace plus a '|' from each line that has one, keeps other lines
     * unchanged and drops the first and last lines when they are blank. For example, "\n  |a\n
     * b\n" becomes "a\n  b".
     */
    public static String trimMargin(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!(!StringsKt.isBlank("|"))) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
        }
        List lines = StringsKt.lines(str);
        // The builder's capacity hint is simply the input length.
        int length = (lines.size() * 0) + str.length();
        Function1 function = line -> line;
        int i = CollectionsKt.getLastIndex(lines);
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        for (Object t : lines) {
            int next = i2 + 1;
            String str2 = null;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String t2 = (String) t;
            if (i2 != 0 && i2 != i || !StringsKt.isBlank(t2)) {
                int length2 = t2.length();
                int i3 = 0;
                while (true) {
                    if (i3 >= length2) {
                        i3 = -1;
                        break;
                    } else if (!CharsKt.isWhitespace(t2.charAt(i3))) {
                        break;
                    } else {
                        i3++;
                    }
                }
                // i3 is the first non-whitespace index, or -1 for an all-whitespace line. A '|'
                // must sit exactly there to be stripped, so "x|y" is kept whole.
                if (i3 != -1 && StringsKt.startsWith(t2, "|", i3, false)) {
                    str2 = t2.substring("|".length() + i3);
                    Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).substring(startIndex)");
                }
                // Because the mapping function returns its input, the untouched line is used only
                // when no '|' was stripped. Blank middle lines reach this path and are kept.
                if (str2 == null || (str2 = (String) function.invoke(str2)) == null) {
                    str2 = t2;
                }
            }
            if (str2 != null) {
                arrayList.add(str2);
            }
            i2 = next;
        }
        StringBuilder sb = new StringBuilder(length);
        // Joins with "\n" and no prefix, postfix or length limit (-1).
        CollectionsKt.joinTo(arrayList, sb, "\n", "", "", -1, "...", null);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return sb2;
    }

    /**
     * With a transform, its result must be a CharSequence or the cast throws. Without one, a
     * CharSequence is appended as is, null as the text "null", a Character as a single char, and
     * anything else through String.valueOf.
     */
    public static final void appendElement(StringBuilder sb, Object obj, Function1 oneArgFunction) throws IOException {
        CharSequence invoke;
        if (oneArgFunction != null) {
            obj = oneArgFunction.invoke(obj);
            invoke = (CharSequence) obj;
        } else if (obj != null ? !(obj instanceof CharSequence) : false) {
            if (obj instanceof Character) {
                ((Appendable) sb).append(((Character) obj).charValue());
                return;
            }
            invoke = String.valueOf(obj);
        } else {
            invoke = (CharSequence) obj;
        }
        ((Appendable) sb).append(invoke);
    }

    public static final String randomRangeErrorMessage(Number from, Number until) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until, "until");
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Returns a value in the closed range first..last. nextInt's upper bound is exclusive, so last
     * + 1 is used, but that would overflow at Integer.MAX_VALUE. In that case the draw is shifted
     * down by one and 1 is added back. For example, 5..MAX_VALUE draws from [4, MAX_VALUE). When
     * first is also Integer.MIN_VALUE, the full int range is needed and plain nextInt() is used.
     */
    public static final int nextIntInRange(Random.Default random$Default, IntRange range) {
        Intrinsics.checkNotNullParameter(random$Default, "<this>");
        if (!range.isEmpty()) {
            if (range.getLast() < Integer.MAX_VALUE) {
                return random$Default.nextInt(range.getFirst(), range.getLast() + 1);
            }
            int i = range.getFirst();
            return i > Integer.MIN_VALUE ? random$Default.nextInt(i - 1, range.getLast()) + 1 : random$Default.nextInt();
        }
        throw new IllegalArgumentException("Cannot get random in empty range: " + range);
    }

    /**
     * Mask bit 4 replaces the minimum with 1 and bit 8 replaces the maximum with
     * Integer.MAX_VALUE. Because the range check bounds the result by int values, narrowing the
     * long back to int keeps its value.
     */
    public static int getSystemIntProperty$default(String name, int i, int i2, int i3, int i4) {
        if ((i4 & 4) != 0) {
            i2 = 1;
        }
        if ((i4 & 8) != 0) {
            i3 = Integer.MAX_VALUE;
        }
        return (int) getSystemLongProperty(name, i, i2, i3);
    }

    /**
     * Prefers the context's own CoroutineExceptionHandler and uses handleCoroutineExceptionImpl
     * when there is none. If the handler throws something other than the original exception, a
     * RuntimeException wrapping it, with the original added as suppressed, takes the default path
     * instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            if (exception != th) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th);
                ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Creates a random 128-bit AES key and returns its 16 bytes as 32 uppercase hex digits.
     * Returns "" when the key has no encoded form.
     */
    public static String generateAesKeyHex() throws NoSuchAlgorithmException {
        String str;
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        byte[] key = keyGenerator.generateKey().getEncoded();
        if (key == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (byte b : key) {
            // Masking with 255 maps a negative byte such as -1 to 255, and single digits are
            // zero-padded, so 0x0A prints as "0A" and not "A".
            String hex = Integer.toHexString(b & 255);
            if (hex.length() == 1) {
                str = "0".concat(hex);
            } else {
                str = hex;
            }
            sb.append(str.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Runs the callback. If it throws and no exception was passed in, or the one passed in already
     * has this throwable as its cause, a new UndeliveredElementException wrapping the failure is
     * returned. Otherwise the failure is added as suppressed to the one passed in. Without a
     * failure, result comes back unchanged, possibly null.
     */
    public static final UndeliveredElementException callUndeliveredHandler(Function1 onUndeliveredElement, Object element, UndeliveredElementException result) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable throwable) {
            if (result == null || result.getCause() == throwable) {
                result = new UndeliveredElementException("Exception in undelivered element handler for " + element, throwable);
            } else {
                ExceptionsKt.addSuppressed(result, throwable);
            }
        }
        return result;
    }
}
