/*
 * Passes a zzla value on to a list of zzlh handlers. The constructor adds one zzlq only when
 * handlerConfig.zzc() returns true. zza then passes the value to each stored handler in insertion
 * order, so with no handler it does nothing.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.internal.mlkit_language_id_common.zzla;
import com.google.android.gms.internal.mlkit_language_id_common.zzlc;
import com.google.android.gms.internal.mlkit_language_id_common.zzlh;
import com.google.android.gms.internal.mlkit_language_id_common.zzlq;

import java.util.ArrayList;

public final class CompositeEventHandler implements zzlh {
    public final ArrayList handlers = new ArrayList();

    public CompositeEventHandler(Context context, zzlc handlerConfig) {
        if (handlerConfig.zzc()) {
            handlers.add(new zzlq(context, handlerConfig));
        }
    }

    @Override
    public final void zza(zzla configuration) {
        for (zzlh eventHandler : (ArrayList<zzlh>) this.handlers) {
            eventHandler.zza(configuration);
        }
    }
}
