/*
 * Declares a final subclass of com.google.common.reflect.j0_2 whose constructor passes a null ta1.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;

public final class TypeTokenHolder extends com.google.common.reflect.j0_2 {
    public TypeTokenHolder() {
        super((ta1) null);
    }
}
