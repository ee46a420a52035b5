/*
 * Builds cache keys scoped to the current agency and user. One key joins the agency id, the agency
 * code and the user id with underscores; the uuid variant uses the agency and user uuids instead.
 * Both methods return an empty string unless both a user and an agency are present.
 */
package session.key;

import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.user.repo.domain.UserEntity;

import org.jetbrains.annotations.NotNull;

import agency.AgencyCache;
import app.analytics.AnalyticsTracker;

public final class UserAgencyCacheKeyProvider implements CacheKeyProvider {
    @NotNull
    public final AnalyticsTracker userCache;
    @NotNull
    public final AgencyCache agencyCache;

    public UserAgencyCacheKeyProvider(@NotNull AnalyticsTracker userCache, @NotNull AgencyCache agencyCache) {
        this.userCache = userCache;
        this.agencyCache = agencyCache;
    }

    @NotNull
    @Override
    public final String getCacheKey() {
        UserEntity user = this.userCache.getUser();
        if (user != null) {
            AgencyEntity agency = this.agencyCache.getAgency();
            if (agency != null) {
                // For an agency id of 7, code AB and user id 42, the key is 7_AB_42.
                return agency.getId() + "_" + agency.getCode() + "_" + user.getId();
            }
        }
        // The result when the user or the agency is absent. The user is checked first, so the
        // agency cache is read only once a user exists.
        return "";
    }

    @NotNull
    @Override
    public final String getUuidCacheKey() {
        UserEntity user = this.userCache.getUser();
        if (user != null) {
            AgencyEntity agency = this.agencyCache.getAgency();
            if (agency != null) {
                // Built in the same order as the plain key, with uuids in place of both ids.
                return agency.getUuid() + "_" + agency.getCode() + "_" + user.getUuid();
            }
        }

        return "";
    }
}
