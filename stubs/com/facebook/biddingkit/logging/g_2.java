// Stand-in for a Facebook Bidding Kit writer under its R8 name (Bidding Kit is not served): a
// Writer that cuts what is written into lines and hands each whole line, without its line end, to
// a line sink.
package com.facebook.biddingkit.logging;

import java.io.Writer;

public final class g_2 extends Writer {
    private final f_2 sink;
    private final StringBuilder line = new StringBuilder();

    public g_2(f_2 sink) {
        this.sink = sink;
    }

    @Override
    public void write(char[] buffer, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            if (buffer[i] == '\n') {
                sink.a(line.toString());
                line.setLength(0);
            } else {
                line.append(buffer[i]);
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
