/*
 * View model built from an Application. It creates five synchronized lazy holders from
 * ComponentFactory entries and keeps three of them: store, settings, and a factory built from a
 * j_2 bound to this model.
 */
package speech;

import android.app.Application;

import androidx.lifecycle.j_2;
import androidx.lifecycle.l0_2;

import app.core2.AppUtilsKt;
import app.lazy.LazyValue;
import app.providers.ComponentFactory;

public final class SpeechViewModel extends androidx.lifecycle.a_2
{
    public final LazyValue store;
    public final LazyValue settings;
    public final LazyValue factory;

    public SpeechViewModel(final Application application) {
        super(application);
        AppUtilsKt.createSynchronizedLazy(ComponentFactory.STORE_QUATERNARY);
        AppUtilsKt.createSynchronizedLazy(ComponentFactory.STORE_SECONDARY);
        this.store = AppUtilsKt.createSynchronizedLazy(ComponentFactory.STORE_TERTIARY);
        this.settings = AppUtilsKt.createSynchronizedLazy(ComponentFactory.STORE_PRIMARY);
        this.factory = AppUtilsKt.createSynchronizedLazy(new j_2(this, 3));
    }

    /**
     * The first call resolves the STORE_TERTIARY lazy; the cast throws ClassCastException if it
     * yields anything other than an l0_2.
     */
    public final l0_2 getStore() {
        return (l0_2)this.store.getValue();
    }
}
