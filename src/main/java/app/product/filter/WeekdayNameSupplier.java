/*
 * Supplies a provider-resolved service, a list of weekday names or a Retrofit-built service,
 * depending on the id fixed at construction. The weekday list is built anew on each call and does
 * not follow the device locale. The Retrofit branch builds a new OkHttp client and reads the
 * active base URL every time it runs.
 */
package app.product.filter;


import app.chat.api.IChatService;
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

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazily supplies one object per $r8$classId: 0 the ProductService, 1 the weekday names, any other
 * value a new IChatService.
 */
public final class WeekdayNameSupplier implements Function0 {
    /**
     * Set by the constructor; any value other than 0 or 1 builds the IChatService.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SharedProvider sharedProvider = ProviderHolder.sharedProvider;
                // Throws if ProviderHolder.sharedProvider has not been set yet; the throw null is never
                // reached.
                if (sharedProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                    throw null;
                }
                return (ProductService) sharedProvider.resolve(ProductService.class);
            case 1:
                // Full English names of the days of the week
                List<DayOfWeek> daysOfWeek = java.util.Arrays.asList(DayOfWeek.values());
                // Sized for the seven enum values: collectionSizeOrDefault returns the size of a
                // Collection, and the 10 applies only to other iterables.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(daysOfWeek, 10));
                // DayOfWeek.values() runs Monday through Sunday, so the list starts with Monday
                // and ends with Sunday.
                for (DayOfWeek dayOfWeek : daysOfWeek) {
                    // Locale.ENGLISH is fixed, so the names stay English on any device; for
                    // example, MONDAY gives Monday.
                    arrayList.add(dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                }
                // Returns a mutable ArrayList of seven strings, a separate one for each caller.
                return arrayList;
            default:
                // New interceptors and a new client on each call; ClientIdHolder.INSTANCE feeds
                // the client-id interceptor.
                OkHttpClient client = ClientBuilder.build(CollectionsKt.listOf(new Interceptor[]{new HeadersInterceptor(), new ClientIdInterceptor(ClientIdHolder.INSTANCE), new LoggingInterceptor()}));
                AuthTokenProvider authTokenProvider = AuthTokenProvider.INSTANCE;
                // Read at call time, so the service targets whichever client is active then.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.get();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                // Passing the OkHttpClient to callFactory matches what Retrofit's client(...)
                // does.
                builder.callFactory(client);
                return (IChatService) ApiServices.createApiService(gson, builder, IChatService.class);
        }
    }

    /**
     * Stores the branch id; no service or list exists until invoke.
     */
    public WeekdayNameSupplier(int i) {
        this.$r8$classId = i;
    }
}
