package fetch;

import java.util.concurrent.Executor;

/** The vuid module's background executor for token requests; VuidManager.init sets it. */
public final class FetcherHolder {
    public static Executor instance;

    private FetcherHolder() {
    }
}
