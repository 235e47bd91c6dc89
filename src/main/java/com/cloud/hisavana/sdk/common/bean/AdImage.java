package com.cloud.hisavana.sdk.common.bean;

import java.io.File;

/**
 * A downloaded ad image: its URL and the file that holds it.
 */
public class AdImage {
    public final String url;
    public final File file;

    public AdImage(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
