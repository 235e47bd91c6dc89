// Stand-in for the Flurry SDK's record serializer interface under its R8 name (com.flurry.android
// is not served): reads a record from a stream and writes one to a stream.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface dr {
    Object a(InputStream inputStream) throws IOException;

    void a(OutputStream outputStream, Object record) throws IOException;
}
