/*
 * Supplies one of two services on demand. Id 0 resolves LocationService from the shared provider,
 * which must be set before invoke, and every other id builds a ChatUserService over Retrofit. The
 * Retrofit path makes a new OkHttp client with header, client-id and logging interceptors and
 * reads the base URL from the active client at that moment. It then hands the shared Gson and the
 * builder to ApiServices.
 */
package app.product.filter;


import app.chat.service.ChatUserService;
import services.ApiServices;
import app.network2.AuthTokenProvider;
import app.network2.ClientBuilder;
import app.network2.GsonHolder;
import app.network2.HeadersInterceptor;
import app.product.service.LocationService;
import provider.ProviderHolder;
import provider.SharedProvider;
import builders.RetrofitBuilders;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.LoggingInterceptor;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceSupplier implements Function0 {
    /**
     * Fixed at construction; only 0 takes the provider branch, and any other value builds the
     * Retrofit service.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SharedProvider sharedProvider = ProviderHolder.sharedProvider;
                // ProviderHolder.sharedProvider must be set before invoke. Otherwise the Intrinsics
                // call throws, and throw null is never reached.
                if (sharedProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                    throw null;
                }
                return (LocationService) sharedProvider.resolve(LocationService.class);
            default:
                // New interceptor instances and a new client are made on each call, none of them
                // kept by this supplier.
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider = AuthTokenProvider.INSTANCE;
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.get();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                // Passing the OkHttpClient to callFactory is what Retrofit's client(...) does as
                // well.
                builder.callFactory(client);
                return (ChatUserService) ApiServices.createApiService(gson, builder, ChatUserService.class);
        }
    }

    /**
     * Only records the id; resolving or building waits for invoke.
     */
    public ApiServiceSupplier(int i) {
        this.$r8$classId = i;
    }
}
