package com.gyf.immersionbar;

/**
 * Holds the shared instance.
 */
public abstract class s_2 {
    /**
     * Created once during class initialization, so every thread shares this single instance.
     */
    public static final RequestManagerRetriever a = RequestManagerRetriever.getInstance();
}
