// Stand-in for Retrofit's future callbacks (private in CompletableFutureCallAdapterFactory) under
// their R8 name: kind 0 completes the future with the response, kind 1 with the body of a
// successful response or an HttpException; a failure completes it exceptionally.
package retrofit2;

public final class h_2 implements Callback<Object> {
    public final int kind;
    public final Object adapter;
    public final i_2 future;

    public h_2(int kind, Object adapter, i_2 future) {
        this.kind = kind;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (kind == 0) {
            future.complete(response);
        } else if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable throwable) {
        future.completeExceptionally(throwable);
    }
}
