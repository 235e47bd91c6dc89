// Stand-in for an unidentified R8-merged class under this name (not appcompat's own; the project's
// app.core2.CommonUtils.stackTraceToString uses it as kind 2): a line sink that hands at most
// maxLines lines on to the next sink and drops the rest; flush flushes the next sink.
package androidx.appcompat.app;

import com.facebook.biddingkit.logging.f_2;

public final class l_2 implements f_2 {
    private final f_2 sink;
    private final int maxLines;
    private int lines;

    public l_2(f_2 sink, int maxLines, int kind) {
        this.sink = sink;
        this.maxLines = maxLines;
    }

    @Override
    public void a(String line) {
        if (lines < maxLines) {
            sink.a(line);
        }
        lines++;
    }

    @Override
    public void flush() {
        sink.flush();
    }
}
