// Stand-in for Kotlin's Intrinsics.sanitizeStackTrace (package-private in kotlin-stdlib): cuts a
// throwable's stack trace up to and including the last frame of the named class.
package app.coroutines.util;

import java.util.Arrays;

public final class RuntimeChecks {
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
