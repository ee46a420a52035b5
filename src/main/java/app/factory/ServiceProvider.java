package app.factory;

import app.apiclient.RetrofitBuilders;
import category.api.CategoryApi;
import app.coroutine.JobFactory;
import app.holder.IntValueHolder;
import app.interceptor.ChainInterceptor;
import app.interceptor.DefaultLogger;
import app.interceptor.LoggingInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import app.network2.NetworkClients;
import app.network2.RequestInterceptor;
import app.photoapi.PhotoApi;
import app.service.ServiceFactory;

import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.link.photo.repo.PhotoApiRepo;

import app.support.D_2;
import app.support.m0_2;

import java.util.List;

import tc.s_2;
import tc.v_2;

public final class ServiceProvider implements Pa.a_2 {
    public final int selector;
    public ServiceProvider(int selector) { this.selector = selector; }
    /**
     * Nothing is cached here: every invoke builds new objects, so selectors 0 and 1 create a new
     * HTTP client each time.
     */
    @Override public final Object invoke() {
        DefaultLogger logger = DefaultLogger.INSTANCE;
        switch (selector) {
            case 0: {
                androidx.fragment.app.i_2.d("createApiService ", "OkHttpClient", PhotoApi.class);
                // The client gets the interceptors in this listed order; reordering changes what
                // LoggingInterceptor observes.
                List<s_2> interceptors = Ca.m_2.t(new s_2[]{
                        new RequestInterceptor(),
                        new LoggingInterceptor(logger),
                        new ChainInterceptor()});
                v_2 okHttp = NetworkClients.createOkHttpClient(interceptors);
                // The base URL is read per invoke, so it follows whichever client is active at
                // that moment.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                n9.j_2 gson = GsonHolder.getGson();
                Ad.F_2.b builder = RetrofitBuilders.forBaseUrl(baseUrl);
                // The client must be set on the builder before ServiceFactory.create, or the
                // service would not use these interceptors.
                builder.a = okHttp;
                PhotoApi api = (PhotoApi) ServiceFactory.create(gson, builder, PhotoApi.class);
                return new PhotoApiRepo(api);
            }
            case 1: {
                // Same pipeline as case 0, but returns the bare CategoryApi instead of wrapping it
                // in a repository.
                androidx.fragment.app.i_2.d("createApiService ", "OkHttpClient", CategoryApi.class);
                List<s_2> interceptors = Ca.m_2.t(new s_2[]{
                        new RequestInterceptor(),
                        new LoggingInterceptor(logger),
                        new ChainInterceptor()});
                v_2 okHttp = NetworkClients.createOkHttpClient(interceptors);
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                n9.j_2 gson = GsonHolder.getGson();
                Ad.F_2.b builder = RetrofitBuilders.forBaseUrl(baseUrl);
                builder.a = okHttp;
                return (CategoryApi) ServiceFactory.create(gson, builder, CategoryApi.class);
            }
            case 2: return ChatViewModel.initSharedLazy();
            case 3: {
                m0_2 job = JobFactory.newJob();
                return D_2.a(Fa.h_2.a_2.a_3.c(job, qc.b.l));
            }
            // Any selector outside 0–3 yields a new IntValueHolder starting at 0.
            default: return new IntValueHolder(0);
        }
    }
}
