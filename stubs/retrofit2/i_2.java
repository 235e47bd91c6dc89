// Stand-in for Retrofit's call-cancelling future (private in CompletableFutureCallAdapterFactory)
// under its R8 name: cancelling the future cancels the call.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class i_2 extends CompletableFuture<Object> {
    private final Call<?> call;

    public i_2(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
