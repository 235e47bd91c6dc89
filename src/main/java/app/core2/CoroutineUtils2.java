package app.core2;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;

public abstract class CoroutineUtils2 {
    /**
     * Hands the exception to the context's CoroutineExceptionHandler when one is present,
     * otherwise to u_2.a. If the handler throws something else, that throwable is wrapped with the
     * original added as suppressed, and the wrapper goes to u_2.a.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            // A handler that rethrows the same exception passes it on unwrapped.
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
     * Returns a new 128-bit AES key as 32 uppercase hex characters, two per byte. A key without an
     * encoding yields "".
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
            // Masking with 255 maps negative bytes into 0..255, so -1 becomes "FF". Single digits
            // are zero-padded, so 10 becomes "0A".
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
     * Runs the handler for an undelivered element. The first failure creates a new exception,
     * later failures are added as suppressed to result, and a handler that succeeds leaves result
     * unchanged.
     */
    public static final UndeliveredElementException callUndeliveredHandler(Function1 onUndeliveredElement, Object element, UndeliveredElementException result) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable throwable) {
            // When the throwable is already result's cause, result is replaced instead of having
            // its own cause added as suppressed.
            if (result == null || result.getCause() == throwable) {
                result = new UndeliveredElementException("Exception in undelivered element handler for " + element, throwable);
            } else {
                ExceptionsKt.addSuppressed(result, throwable);
            }
        }
        return result;
    }

}
