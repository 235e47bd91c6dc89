package com.tornetra.common.bean;

import android.os.Handler;

/**
 * Settings handed to each ad source when it starts.
 */
public class AdSourceConfig {
    /** The handler the sources run their loads on (the main thread unless the app sets one). */
    public static Handler handler;
    /** Native media in a network MediaView; false shows the first image in a plain ImageView. */
    public static boolean isUseMediaView = true;

    public boolean isInitAlliance;
    /** Registers this device as a test device with the networks. */
    public boolean testDevice;
    public boolean isDebug;
}
