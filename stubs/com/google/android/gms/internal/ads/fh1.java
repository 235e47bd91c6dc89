// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; the parameters of one queued codec input buffer.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class fh1 {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
