package app.push;

import Ad.F_2;

import Ca.m_2;

import api.ApiService;

import builders.RetrofitBuilders;

import chatdata.ChatRepository;

import network.AuthInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import network.HttpClientBuilder;
import network.RequestInterceptor;

import app.notification.NotificationApi;

import services.ApiServices;

import androidx.fragment.app.i_2;

import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.quarolor.chat.ChatActivity;

import n9.j_2;

import tc.s_2;
import tc.v_2;

/**
 * Builds one of three objects, chosen by type, on each invoke; every call creates a new instance
 * rather than reusing one.
 */
public final class ServiceFactory implements Pa.a_2 {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 0 builds the notification API and type 1 the general API service; any other value,
        // including a negative one, builds a chat view model factory.
        switch (this.type) {
            case 0: {
                v_2 client = HttpClientBuilder.build(B9.f_2.j(new AuthInterceptor()));
                AuthTokenProvider provider = AuthTokenProvider.INSTANCE;
                // The base URL is read from the current environment at call time, so an
                // environment switch affects only services built afterwards.
                String baseUrl = AuthTokenProvider.getEnvironment().getPushBaseUrl();
                j_2 gson = GsonHolder.getGson();
                F_2.b builder = RetrofitBuilders.newBuilder(baseUrl);
                builder.a = client;
                return (NotificationApi) ApiServices.createApiService(gson, builder, NotificationApi.class);
            }
            case 1: {
                i_2.d("createApiService ", "OkHttpClient", ApiService.class);
                // Type 1 uses the request interceptor and two further interceptors instead of the
                // auth interceptor that type 0 uses.
                v_2 client = HttpClientBuilder.build(m_2.t(new s_2[]{new RequestInterceptor(), new C2.j_2(C2.h_2.a), new C2.l_2()}));
                AuthTokenProvider provider = AuthTokenProvider.INSTANCE;
                String baseUrl = AuthTokenProvider.getEnvironment().getApiBaseUrl();
                j_2 gson = GsonHolder.getGson();
                F_2.b builder = RetrofitBuilders.newBuilder(baseUrl);
                builder.a = client;
                return (ApiService) ApiServices.createApiService(gson, builder, ApiService.class);
            }
            default: {
                ChatActivity.Companion companion = ChatActivity.Companion;
                return new ChatViewModel.ChatViewModelFactory(new ChatRepository());
            }
        }
    }
}
