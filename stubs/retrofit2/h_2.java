// Stand-in for Retrofit's body callback (R8-merged, kind 0; package-private in retrofit): a
// successful response completes the future with its body, any other with an HttpException.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class h_2 implements Callback<Object> {
    private final CompletableFuture<Object> future;

    public h_2(int kind, Object adapter, CompletableFuture<Object> future) {
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
