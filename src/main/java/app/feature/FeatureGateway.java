/*
 * Suspending contract to fetch features, report whether they are available and check single flags.
 */
package app.feature;

import kotlin.coroutines.Continuation;

public interface FeatureGateway {
    Object fetchFeatures(Continuation<? super Object> continuation);

    boolean isAvailable();

    boolean isFeatureEnabled(Feature feature);
}
