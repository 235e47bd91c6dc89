/*
 * Implements every e2_2 method by passing its arguments unchanged to a wrapped e2_2 and returning
 * that object's result. Callers can hold this type while the delegate does the work. It keeps no
 * state of its own beyond the delegate reference.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.e2_2;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurement extends AbstractMeasurement
{
    /**
     * Receives every call; it is set once in the constructor and never replaced.
     */
    public final e2_2 delegate;

    /**
     * Stores the delegate without a null check, so a null delegate fails with a
     * NullPointerException only on the first forwarded call.
     */
    public ForwardingMeasurement(final e2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List a(final String s, final String s2) {
        return this.delegate.a(s, s2);
    }

    @Override
    public final Map b(final String s, final String s2, final boolean b) {
        return this.delegate.b(s, s2, b);
    }

    @Override
    public final void c(final Bundle bundle) {
        this.delegate.c(bundle);
    }

    @Override
    public final void d(final String s, final Bundle bundle, final String s2) {
        this.delegate.d(s, bundle, s2);
    }

    @Override
    public final void e(final String s, final Bundle bundle, final String s2) {
        this.delegate.e(s, bundle, s2);
    }

    @Override
    public final void h(final String s) {
        this.delegate.h(s);
    }

    @Override
    public final int zza(final String s) {
        return this.delegate.zza(s);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzk();
    }

    @Override
    public final void zzr(final String s) {
        this.delegate.zzr(s);
    }
}
