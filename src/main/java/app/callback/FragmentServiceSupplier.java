/*
 * Supplies lazily built dependencies through Function0.invoke, taking one branch per call from the
 * id fixed at construction. The two API branches each build an OkHttp client from new header,
 * client-id and logging interceptors. They point a Retrofit builder at the active client's base
 * URL and let ApiServices create the typed service with the shared Gson. This class stores no
 * result, so each invoke builds again and any caching is up to the caller.
 */
package app.callback;

import anc.feature.registration.view.cancel.CancelReservationFeeListView;

import app.api.media.ChatApiService;
import app.fees.FeeListModel;
import app.share.ShareHelper;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.LoggingInterceptor;
import app.network2.ClientBuilder;
import app.network2.AuthTokenProvider;
import app.network2.GsonHolder;
import app.network2.HeadersInterceptor;
import app.schedule.api.UrlService;
import builders.RetrofitBuilders;
import services.ApiServices;

import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazily supplies one object per $r8$classId: 0 a new ShareHelper, 1 a ChatApiService, 2 the
 * schedule page's UrlService. Any other value gives a new FeeListModel.
 */
public final class FragmentServiceSupplier implements Function0 {
    /**
     * Set once by the constructor. Values 0, 1 and 2 pick their cases, and every other value,
     * negative ones included, gets the FeeListModel.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read up front because both API branches pass it to ClientIdInterceptor.
        ClientIdHolder clientIdHolder = ClientIdHolder.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                return new ShareHelper();
            case 1:
                // Logs the service class at debug level before the client is built.
                android.util.Log.d("OkHttpClient", "createApiService " + ChatApiService.class);
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(clientIdHolder), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider = AuthTokenProvider.INSTANCE;
                // The base URL is read from the active client at call time, so the next invoke
                // picks up a switch of client.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                // client(...) is Retrofit's shorthand for callFactory(...) with an OkHttpClient,
                // so this matches the suppliers that use callFactory directly.
                builder.client(client);
                return (ChatApiService) ApiServices.createApiService(gson, builder, ChatApiService.class);
            case 2:
                android.util.Log.d("OkHttpClient", "createApiService " + UrlService.class);
                OkHttpClient client2 = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(clientIdHolder), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider2 = AuthTokenProvider.INSTANCE;
                // Same construction as the branch above, only for the schedule page's UrlService
                // (the view model reads it as the URL lookup). Each call
                // builds its own client and reads the current base URL.
                String baseUrl2 = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson2 = GsonHolder.getGson();
                Retrofit.Builder builder2 = RetrofitBuilders.newBuilder(baseUrl2);
                builder2.client(client2);
                return (UrlService) ApiServices.createApiService(gson2, builder2, UrlService.class);
            default:
                int feeListFlag = CancelReservationFeeListView.INITIAL_FLAG;
                return new FeeListModel();
        }
    }

    /**
     * Stores only the id; nothing is built until invoke runs.
     */
    public FragmentServiceSupplier(int i) {
        this.$r8$classId = i;
    }
}
