package com.google.android.gms.internal.ads;

/**
 * The conversation screen's click guard: the elapsed-realtime time of the last accepted click.
 */
public final class ClickGuard {
    public long lastClickTime;
}
