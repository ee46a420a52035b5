package app.schedule.web;

import api.ApiService;
import app.lambda.DefaultViewModelFactory;
import app.network2.AuthInterceptor;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import app.network2.HttpClientFactory;
import app.reservation.cancel.ServiceFactory;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.HeaderInterceptor;
import utils.AppUtils;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 builds an ApiService, 1 yields TRUE, and any other value yields a new
 * DefaultViewModelFactory. Kinds 0 and above 1 create a fresh object on every invoke.
 */
public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.i_2.d("createApiService ", "OkHttpClient", ApiService.class);
                // Interceptors are passed in the order auth, client id, header. The base URL is
                // read from the active client at invoke time, not when the supplier is created.
                tc.v_2 client = HttpClientFactory.create(Ca.m_2.t(new tc.s_2[]{new AuthInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new HeaderInterceptor()}));
                String baseUrl = AuthTokenProvider.activeClient().baseUrl();
                n9.j_2 gson = GsonHolder.createGson();
                Ad.F_2.b builder = ServiceFactory.create(baseUrl);
                builder.a = client;
                return (ApiService) AppUtils.createService(gson, builder, ApiService.class);
            case 1:
                return Boolean.TRUE;
            default:
                return new DefaultViewModelFactory();
        }
    }
}
