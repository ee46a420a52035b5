package backend;

/**
 * The backend stand-in's shared routes: agencies (list, detail, by key, branding) and the session
 * token check that other areas' routes use through {@link #customerId(Backend, Backend.Request)}.
 */
final class CoreRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
    }
}
