package app.lambda;

import Ad.F_2;
import Ba.u_2;
import Ca.m_2;
import app.apiclient.RetrofitFactory;
import app.apiservice.ServiceFactory;
import app.list.ListViewModel;
import app.network2.ApiEnvironment;
import app.network2.AuthInterceptor;
import app.network2.GsonHolder;
import app.network2.HttpClientFactory;
import app.photo.api.PhotoApi;
import app.session.SessionStore;
import app.util2.ClientIdHolder;
import app.util2.ClientIdInterceptor;
import app.util2.UserAgentInterceptor;
import com.pelvivio.link.photo.repo.PhotoRepository;
import com.beltarix.basic.fitness.FitnessConfig;
import n9.j_2;
import tc.s_2;
import tc.v_2;

/**
 * No-argument factory that creates one of several objects, chosen by {@code caseIndex}.
 */
public final class FactoryDispatcher implements Pa.a_2 {
    /**
     * Chooses what invoke creates. Cases 0 to 2 build a fresh instance on each call; nothing is
     * cached here.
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
                androidx.fragment.app.i_2.d("createApiService ", "OkHttpClient", PhotoApi.class);
                AuthInterceptor authInterceptor = new AuthInterceptor();
                ClientIdHolder clientIdHolder = ClientIdHolder.INSTANCE;
                v_2 client = HttpClientFactory.create(m_2.t(new s_2[]{authInterceptor,
                        new ClientIdInterceptor(clientIdHolder), new UserAgentInterceptor()}));
                // Read on each call, so a repository built after an environment change uses the
                // new base URL.
                String baseUrl = ApiEnvironment.current().getBaseUrl();
                j_2 gson = GsonHolder.get();
                F_2.b builder = RetrofitFactory.newBuilder(baseUrl);
                builder.a = client;
                PhotoApi api = (PhotoApi) ServiceFactory.create(gson, builder, PhotoApi.class);
                return new PhotoRepository(api);
            }

            // Any index other than 0 to 2 creates nothing.
            default: {
                // Only touches the field; the value is not used
                int initState = FitnessConfig.initState;
                return u_2.a;
            }
        }
    }
}
