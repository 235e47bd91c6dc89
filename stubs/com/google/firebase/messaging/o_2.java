// Stand-in for firebase-messaging's ImageDownload (not served): d() downloads the notification's
// image and decodes it.
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class o_2 {
    public final URL url;

    public o_2(URL url) {
        this.url = url;
    }

    public Bitmap d() throws IOException {
        try (InputStream in = url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            return bitmap;
        }
    }
}
