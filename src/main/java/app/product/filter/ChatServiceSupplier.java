/*
 * Produces one of four values on invoke, chosen by $r8$classId. These are ActivityService from the
 * shared provider, a main-thread handler from ChatViewModel, Unit after GroupRepo.getUnit runs, or
 * by default a PrivacyPolicyService built over Retrofit. The provider branch needs
 * ProviderHolder.sharedProvider to be set first. The Retrofit branch builds a new client and reads
 * the active base URL on every call.
 */
package app.product.filter;


import app.chat.service.PrivacyPolicyService;
import services.ApiServices;
import app.network2.AuthTokenProvider;
import app.network2.ClientBuilder;
import app.network2.GsonHolder;
import app.network2.HeadersInterceptor;
import app.product.service.ActivityService;
import provider.ProviderHolder;
import provider.SharedProvider;
import builders.RetrofitBuilders;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.LoggingInterceptor;

import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.lib.chat.group.GroupRepo;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChatServiceSupplier implements Function0 {
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SharedProvider sharedProvider = ProviderHolder.sharedProvider;
                // Throws if ProviderHolder.sharedProvider has not been set yet; the throw null after it
                // is never reached.
                if (sharedProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                    throw null;
                }
                return (ActivityService) sharedProvider.resolve(ActivityService.class);
            case 1:
                // The handler is returned as createMainThreadHandler gives it; this class keeps no
                // reference.
                return ChatViewModel.createMainThreadHandler();
            case 2:
                // Called only for its effect; its return value is dropped and the supplier yields
                // Unit instead.
                GroupRepo.getUnit();
                return kotlin.Unit.INSTANCE;
            default:
                // Headers, client id from ClientIdHolder and logging interceptors, all created new
                // for this call.
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider = AuthTokenProvider.INSTANCE;
                // The base URL is taken from whichever client is active when invoke runs.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.get();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                builder.callFactory(client);
                return (PrivacyPolicyService) ApiServices.createApiService(gson, builder, PrivacyPolicyService.class);
        }
    }

    /**
     * Stores the id only; nothing is resolved or built until invoke.
     */
    public ChatServiceSupplier(int i) {
        this.$r8$classId = i;
    }
}
