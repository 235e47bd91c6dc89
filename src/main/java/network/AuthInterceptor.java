package network;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor of the dictionary client: hands each request's builder to the auth block
 * (NetworkHolder.authOwner), which may add what the service wants, and sends the request on.
 */
public final class AuthInterceptor implements Interceptor {
    private final Function1<Object, Unit> authOwner;

    public AuthInterceptor(Function1<Object, Unit> authOwner) {
        this.authOwner = authOwner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (authOwner != null) {
            authOwner.invoke(builder);
        }
        return chain.proceed(builder.build());
    }
}
