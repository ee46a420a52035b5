/*
 * Builds one of four kinds of object on demand, picked by the integer given at construction: a
 * list view model, a session store, a photo repository, or Unit. The repository branch wires a new
 * HTTP client with three interceptors into a Retrofit service before wrapping it. Each call to
 * invoke creates new objects and shares nothing between calls.
 */
package app.lambda;

import builders.RetrofitBuilders;
import services.ApiServices;
import app.list.ListViewModel;
import app.network2.AuthTokenProvider;
import app.network2.AuthInterceptor;
import app.network2.GsonHolder;
import app.network2.ClientBuilder;
import app.photoapi.PhotoApi;
import app.session.SessionStore;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.UserAgentInterceptor;
import com.pelvivio.link.photo.repo.PhotoRepository;
import com.beltarix.basic.fitness.FitnessConfig;
import com.google.gson.Gson;
import java.util.Arrays;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * No-argument factory that creates one of several objects, chosen by {@code caseIndex}.
 */
public final class FactoryDispatcher implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Fixed at construction. Indexes 0, 1 and 2 select the matching branch in invoke, and every
     * other value, negatives included, falls to the default branch.
     */
    public final int caseIndex;

    public FactoryDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return new ListViewModel();

            case 1:
                return new SessionStore();

            case 2: {
                android.util.Log.d("OkHttpClient", "createApiService " + PhotoApi.class);
                AuthInterceptor authInterceptor = new AuthInterceptor();
                ClientIdHolder clientIdHolder = ClientIdHolder.INSTANCE;
                // The interceptors are handed over in list order: auth first, then the client id
                // taken from the shared holder, then the user agent.
                OkHttpClient client = ClientBuilder.build(Arrays.asList(new Interceptor[]{authInterceptor,
                        new ClientIdInterceptor(clientIdHolder), new UserAgentInterceptor()}));
                // The base URL is read from whichever client is active at the time of this call,
                // so later calls can target a different host.
                String baseUrl = AuthTokenProvider.activeClient().getBaseUrl();
                Gson gson = GsonHolder.getGson();
                Retrofit.Builder builder = RetrofitBuilders.newBuilder(baseUrl);
                // The custom client must be set on the builder before the service is created;
                // otherwise PhotoApi requests would bypass the three interceptors above.
                builder.client(client);
                PhotoApi api = (PhotoApi) ApiServices.createApiService(gson, builder, PhotoApi.class);
                // A new repository around a new service is returned on every call to this branch.
                return new PhotoRepository(api);
            }

            default: {
                // Only touches the field; the value is not used
                int initState = FitnessConfig.initState;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
