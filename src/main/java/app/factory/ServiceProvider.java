/*
 * Lazily builds networking and concurrency objects chosen by a selector fixed at construction.
 * Selectors 0 and 1 each assemble a new OkHttp client and Retrofit builder on every invoke. They
 * read the base URL from the active client at that moment, then create a Photo or Category API
 * service. Selector 2 delegates to ChatViewModel, 3 makes a coroutine scope, and any other value
 * gives a holder of 0.
 */
package app.factory;

import builders.RetrofitBuilders;
import category.api.CategoryApi;
import app.holder.IntValueHolder;
import app.network2.AuthInterceptor;
import app.network2.ClientBuilder;
import app.network2.HeadersInterceptor;
import app.util2.LoggingInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import app.photoapi.PhotoApi;
import services.ApiServices;

import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.link.photo.repo.PhotoApiRepo;

import com.google.gson.Gson;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.Arrays;
import java.util.List;

public final class ServiceProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public ServiceProvider(int selector) { this.selector = selector; }
    @Override public final Object invoke() {
        switch (selector) {
            case 0: {
                android.util.Log.d("OkHttpClient", "createApiService " + PhotoApi.class);
                // The interceptors are handed to the client builder in this order: headers,
                // logging, then auth.
                List<Interceptor> interceptors = Arrays.asList(new Interceptor[]{
                        new HeadersInterceptor(),
                        new LoggingInterceptor(),
                        new AuthInterceptor()});
                OkHttpClient okHttp = ClientBuilder.build(interceptors);
                // The base URL is read at invoke time, so a later change of active client affects
                // only objects built afterwards.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.forBaseUrl(baseUrl);
                builder.client(okHttp);
                PhotoApi api = (PhotoApi) ApiServices.createApiService(gson, builder, PhotoApi.class);
                // Unlike selector 1, this case wraps the API in a PhotoApiRepo instead of
                // returning it directly.
                return new PhotoApiRepo(api);
            }
            case 1: {
                android.util.Log.d("OkHttpClient", "createApiService " + CategoryApi.class);
                List<Interceptor> interceptors = Arrays.asList(new Interceptor[]{
                        new HeadersInterceptor(),
                        new LoggingInterceptor(),
                        new AuthInterceptor()});
                OkHttpClient okHttp = ClientBuilder.build(interceptors);
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.forBaseUrl(baseUrl);
                builder.client(okHttp);
                return (CategoryApi) ApiServices.createApiService(gson, builder, CategoryApi.class);
            }
            case 2: return ChatViewModel.initSharedLazy();
            case 3: {
                // The Job has no parent, so the scope's lifetime is tied to no outer job; its work
                // runs on the IO dispatcher.
                CompletableJob job = JobKt.Job(null);
                return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
            }
            // Any selector other than 0–3, including negatives, yields a fresh holder starting at
            // 0.
            default: return new IntValueHolder(0);
        }
    }
}
