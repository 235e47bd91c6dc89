package app.logging;

/**
 * The HTTP toolkit's one log switch, shared by every request.
 */
public final class HttpLog {
    public static final LogPrinter printer = new LogPrinter();

    private HttpLog() {
    }
}
