/*
 * Resolves or builds chat and product dependencies on demand for the lazy holders that call
 * invoke. The provider branch depends on ProviderHolder.sharedProvider having been set earlier.
 * The two chat managers come from their own createInstance factories. The fallback assembles a
 * Retrofit service from a new OkHttp client, the active client's base URL and the shared Gson.
 */
package app.product.filter;


import app.chat.service.ChatService;
import services.ApiServices;
import app.network2.AuthTokenProvider;
import app.network2.ClientBuilder;
import app.network2.GsonHolder;
import app.network2.HeadersInterceptor;
import app.product.service.ProductService;
import provider.ProviderHolder;
import provider.SharedProvider;
import builders.RetrofitBuilders;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.LoggingInterceptor;

import com.pelvivio.lib.chat.group.xmpp.XMPPChatRoomManager;
import com.pelvivio.lib.chat.transfer.MessageTransferManager;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazily supplies one object per $r8$classId: 0 the ProductService, 1 a new
 * MessageTransferManager, 2 a new XMPPChatRoomManager. Every other value builds a ChatService.
 */
public final class ChatTransferSupplier implements Function0 {
    /**
     * Set by the constructor; any value other than 0, 1 or 2, negative or large, falls to the
     * ChatService default.
     */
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
                return (ProductService) sharedProvider.resolve(ProductService.class);
            case 1:
                // Returned exactly as createInstance gives it; this supplier holds no reference to
                // the manager.
                return MessageTransferManager.createInstance();
            case 2:
                // Likewise forwarded straight from createInstance with nothing kept here.
                return XMPPChatRoomManager.createInstance();
            default:
                // Client construction repeats on each invoke, with new header, client-id and
                // logging interceptors each time.
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider = AuthTokenProvider.INSTANCE;
                // Read when invoke runs, so a client switched beforehand is reflected in the new
                // service.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.get();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                builder.callFactory(client);
                return (ChatService) ApiServices.createApiService(gson, builder, ChatService.class);
        }
    }

    /**
     * Only stores the branch id.
     */
    public ChatTransferSupplier(int i) {
        this.$r8$classId = i;
    }
}
