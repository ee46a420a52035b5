package androidx.databinding;

/**
 * The app's binding mapper, which the data-binding compiler generates for an app: it merges the
 * mappers of the modules whose layouts are in the build (each also brings the mappers it depends
 * on). A module's mapper joins this list when its layouts and bindings come into the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
        addMapper(new com.pelvivio.center.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.user.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.location.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.photo.DataBinderMapperImpl());
    }
}
