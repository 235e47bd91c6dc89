// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; a source info update: timeline, manifest, playback info and the seek acknowledgements it
// carries.
package com.google.android.gms.internal.ads;

public final class r8 {
    public Object a;
    public Object b;
    public p8_2 c;
    public int d;
}
