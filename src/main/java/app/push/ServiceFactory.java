/*
 * Builds one of three objects on demand, chosen by the type passed to the constructor, and serves
 * as the initializer for Kotlin lazy values. Types 0 and 1 each build an OkHttpClient with their
 * own interceptor list, point a Retrofit builder at a base URL from AuthTokenProvider's
 * environment and create a service interface with the shared Gson. Any other type returns a
 * ChatViewModelFactory over a new ChatOperationsRepo. Each invoke builds a new object, so sharing
 * one instance relies on the caller's lazy wrapper.
 */
package app.push;

import retrofit2.Retrofit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import android.util.Log;

import api.ApiService;

import builders.RetrofitBuilders;

import app.chat.repo.ChatOperationsRepo;

import app.network2.AuthInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import app.network2.ClientBuilder;
import app.network2.HeadersInterceptor;
import app.util2.ApiErrorInterceptor;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;

import app.notification.NotificationApi;

import services.ApiServices;

import com.pelvivio.lib.biz.chat.vm.ChatViewModel;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ServiceFactory implements Function0<Object> {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // PushTokenManager passes 0; any value other than 0 or 1, such as 2 or -1, falls to the
        // default branch rather than failing.
        switch (this.type) {
            case 0: {
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new AuthInterceptor()));
                AuthTokenProvider provider = AuthTokenProvider.INSTANCE;
                String baseUrl = AuthTokenProvider.getEnvironment().getPushBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl).client(client);
                return (NotificationApi) ApiServices.createApiService(gson, builder, NotificationApi.class);
            }
            case 1: {
                Log.d("OkHttpClient", "createApiService " + ApiService.class);
                // The API client differs from the push client: it uses header, client id and
                // error-handling interceptors instead of the auth interceptor, and the API base
                // URL instead of the push base URL.
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new ApiErrorInterceptor()}));
                AuthTokenProvider provider = AuthTokenProvider.INSTANCE;
                String baseUrl = AuthTokenProvider.getEnvironment().getApiBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl).client(client);
                return (ApiService) ApiServices.createApiService(gson, builder, ApiService.class);
            }
            default: {
                return new ChatViewModel.ChatViewModelFactory(new ChatOperationsRepo());
            }
        }
    }
}
