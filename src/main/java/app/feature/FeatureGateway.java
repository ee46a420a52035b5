package app.feature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Source of feature flags. fetchFeatures suspends through the given continuation.
 */
public interface FeatureGateway {
    Object fetchFeatures(ContinuationImpl continuation);

    boolean isAvailable();

    /**
     * Answers for one flag at a time. Login launch reads CHAT through this.
     */
    boolean isFeatureEnabled(MerchandiseBaseBinding feature);
}
