/*
 * Supplies a value chosen by kind: 0 builds an ApiService, 1 returns TRUE, and any other value
 * returns a new DefaultViewModelFactory. Each invoke creates new objects, and nothing is cached
 * here.
 */
package app.schedule.web;

import api.ApiService;
import app.lambda.DefaultViewModelFactory;
import app.network2.AuthInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.ClientBuilder;
import app.network2.GsonHolder;
import app.network2.HeadersInterceptor;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import builders.RetrofitBuilders;
import services.ApiServices;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Interceptors are added in the order auth, client id, then headers. The base URL
                // is read from the active client when invoke runs, not when the supplier is
                // created.
                okhttp3.OkHttpClient client = ClientBuilder.build(java.util.Arrays.asList(new AuthInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new HeadersInterceptor()));
                String baseUrl = AuthTokenProvider.activeClient().baseUrl();
                com.google.gson.Gson gson = GsonHolder.getGson();
                retrofit2.Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                builder.client(client);
                return (ApiService) ApiServices.createApiService(gson, builder, ApiService.class);
            case 1:
                return Boolean.TRUE;
            default:
                return new DefaultViewModelFactory();
        }
    }
}
