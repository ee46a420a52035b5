/*
 * Supplies two string cache keys, and the uuid-based one is declared never null.
 */
package session.key;

import org.jetbrains.annotations.NotNull;

public interface CacheKeyProvider {
    String getCacheKey();

    @NotNull
    String getUuidCacheKey();

}
