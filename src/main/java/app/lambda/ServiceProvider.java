package app.lambda;

import retrofit2.Retrofit;

import api.ApiService;

import builders.RetrofitBuilders;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.network2.AuthTokenProvider;
import app.network2.ClientBuilder;
import app.network2.HeadersInterceptor;
import app.network2.GsonHolder;

import app.util2.ApiErrorInterceptor;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import service.FacilityApi;

import services.ApiServices;

/**
 * Index 0 returns a new facility repository (FacilityApi) on each call. Any other index builds a new ApiService
 * on each call.
 */
public final class ServiceProvider implements Function0 {
    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new FacilityApi();
            default:
                {
                    android.util.Log.d("OkHttpClient", "createApiService " + ApiService.class);
                    // The interceptors run in the order listed: common, configured, then response.
                    OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new ApiErrorInterceptor()}));
                    // The base URL is read on each invoke, so services built later use whatever
                    // environment then holds.
                    String baseUrl = AuthTokenProvider.getEnvironment().getApiBaseUrl();
                    com.google.gson.Gson gson = GsonHolder.get();
                    Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                    // The client must be set on the builder before createApiService uses it.
                    builder.client(client);
                    return (ApiService) ApiServices.createApiService(gson, builder, ApiService.class);
                }
        }
    }
}
