/*
 * Lazy supplier that returns whatever the PhotoCacheRepo companion's getInstance gives, on each
 * invoke.
 */
package app.factory;

import com.pelvivio.link.photo.repo.PhotoCacheRepo;

public final class PhotoCacheProvider implements kotlin.jvm.functions.Function0<Object> {
    @Override public final Object invoke() { return PhotoCacheRepo.Companion.getInstance(); }
}
