/*
 * Implements e2_2 on top of a v1_2 service. Most calls go to the d2_2 taken from the service's p
 * field, and the rest go to the service's k() object, its l field or a fixed limit. Event and
 * property writes are stamped with wall-clock time, while h and zzr are stamped with
 * SystemClock.elapsedRealtime, so the two groups use different clocks.
 */
package analytics;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.d2_2;
import com.google.android.gms.measurement.internal.e3_2;
import com.google.android.gms.measurement.internal.h2_2;
import com.google.android.gms.measurement.internal.i2_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.gms.measurement.internal.z_2;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge extends AbstractMeasurement
{
    public final v1_2 service;
    public final d2_2 eventManager;

    public MeasurementBridge(final v1_2 service) {
        // A null service throws here, before any of its fields is read.
        Preconditions.checkNotNull(service);
        this.service = service;
        final d2_2 p = service.p;
        // The d2_2 is passed through v1_2.h once here and then cached; only d re-reads service.p
        // and repeats that call each time.
        v1_2.h(p);
        this.eventManager = p;
    }

    /**
     * Stamps the bundle with System.currentTimeMillis; the getClass call before it throws
     * NullPointerException when the n field it reads is null.
     */
    @Override
    public final void c(final Bundle bundle) {
        ((v1_2)this.eventManager.b_4).n.getClass();
        this.eventManager.C(bundle, System.currentTimeMillis());
    }

    @Override
    public final void d(final String s, final Bundle bundle, final String s2) {
        final d2_2 p = this.service.p;
        v1_2.h(p);
        p.v(s, bundle, s2);
    }

    @Override
    public final void e(final String s, final Bundle bundle, final String s2) {
        ((v1_2)this.eventManager.b_4).n.getClass();
        this.eventManager.x(s, s2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void h(final String s) {
        final z_2 z = this.service.k();
        this.service.n.getClass();
        z.s(s, SystemClock.elapsedRealtime());
    }

    @Override
    public final int zza(final String s) {
        this.eventManager.getClass();
        // Rejects a null or empty name, then returns 25 whatever the name is.
        Preconditions.checkNotEmpty(s);
        ((v1_2)this.eventManager.b_4).getClass();
        return 25;
    }

    @Override
    public final long zzb() {
        final e3_2 l = this.service.l;
        v1_2.g(l);
        return l.v0();
    }

    @Override
    public final String zzh() {
        // zzh and zzk both return the current value of the eventManager's h holder, cast to
        // String.
        return (String)this.eventManager.h.get();
    }

    @Override
    public final String zzi() {
        final i2_2 o = ((v1_2)this.eventManager.b_4).o;
        v1_2.h(o);
        final h2_2 d = o.d;
        String b;
        // When o has no current d entry the result is null; zzj reads field a the same way.
        if (d != null) {
            b = d.b;
        }
        else {
            b = null;
        }
        return b;
    }

    @Override
    public final String zzj() {
        final i2_2 o = ((v1_2)this.eventManager.b_4).o;
        v1_2.h(o);
        final h2_2 d = o.d;
        String a;
        if (d != null) {
            a = d.a;
        }
        else {
            a = null;
        }
        return a;
    }

    @Override
    public final String zzk() {
        return (String)this.eventManager.h.get();
    }

    @Override
    public final void zzr(final String s) {
        final z_2 z = this.service.k();
        this.service.n.getClass();
        z.t(s, SystemClock.elapsedRealtime());
    }

    @Override
    public final List a(final String s, final String s2) {
        return this.eventManager.K(s, s2);
    }

    @Override
    public final Map b(final String s, final String s2, final boolean b) {
        return this.eventManager.L(s, s2, b);
    }
}
