package app.lambda;

import Ad.F_2;

import api.ApiService;

import builders.ServiceBuilders;

import kotlin.jvm.functions.Function0;

import netutil.ApiConfig;
import netutil.ClientFactory;
import netutil.CommonInterceptor;
import app.network2.GsonHolder;

import network.ConfiguredInterceptor;
import network.InterceptorConfig;
import network.ResponseInterceptor;

import repo.FacilityRepository;

import service.ServiceCreator;

/**
 * Index 0 returns a new FacilityRepository on each call. Any other index builds a new ApiService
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
                return new FacilityRepository();
            default:
                {
                    androidx.fragment.app.i_2.d("createApiService ", "OkHttpClient", ApiService.class);
                    // The interceptors run in the order listed: common, configured, then response.
                    tc.v_2 client = ClientFactory.create(Ca.m_2.t(new tc.s_2[]{new CommonInterceptor(), new ConfiguredInterceptor(InterceptorConfig.INSTANCE), new ResponseInterceptor()}));
                    ApiConfig config = ApiConfig.INSTANCE;
                    // The base URL is read on each invoke, so services built later use whatever
                    // ApiConfig.current() then holds.
                    String baseUrl = ApiConfig.current().getBaseUrl();
                    n9.j_2 gson = GsonHolder.get();
                    F_2.b builder = ServiceBuilders.newBuilder(baseUrl);
                    // The client must be set on the builder before ServiceCreator.create uses it.
                    builder.a = client;
                    return (ApiService) ServiceCreator.create(gson, builder, ApiService.class);
                }
        }
    }
}
