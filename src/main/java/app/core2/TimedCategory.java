/*
 * Holds a timestamp, a zzhu category and an enabled flag taken by cast from the b, c and d fields
 * of a j0_2; a wrong field type fails with ClassCastException at construction.
 */
package app.core2;

import com.google.android.gms.internal.mlkit_language_id_common.zzhu;

public final class TimedCategory {

    public final Long timestamp;

    public final zzhu category;

    public final Boolean enabled;

    public TimedCategory(com.google.common.reflect.j0_2 call) {
        this.timestamp = (Long) call.b;
        this.category = (zzhu) call.c;
        this.enabled = (Boolean) call.d;
    }
}
