package androidx.databinding;

/**
 * The app's binding mapper, which the data-binding compiler generates for an app: it merges the
 * app module's mapper (com.pelvivio.link.DataBinderMapperImpl), which brings in every module's
 * mapper through collectDependencies. Until that one compiles (see left-out.txt, the mapper
 * chain), it adds the app module's dependencies that do, in that mapper's order (each also brings
 * the mappers it depends on): all but the registrations' (anc.feature.registration); then this
 * constructor adds only the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new anc.feature.track.DataBinderMapperImpl());
        addMapper(new com.pelvivio.center.DataBinderMapperImpl());
        addMapper(new com.pelvivio.facility.DataBinderMapperImpl());
        addMapper(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        addMapper(new com.pelvivio.lib.biz.chat.DataBinderMapperImpl());
        addMapper(new com.pelvivio.lib.chat.DataBinderMapperImpl());
        addMapper(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.agency.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.category.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.category.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.challenge.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.common.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.location.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.location.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.login.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.login.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.my.account.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.my.account.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.notification.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.photo.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.photo.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.schedule.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.schedule.api.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.theme.DataBinderMapperImpl());
        addMapper(new com.pelvivio.link.user.DataBinderMapperImpl());
        addMapper(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        addMapper(new com.quarolor.chat.DataBinderMapperImpl());
        addMapper(new com.beltarix.basic.fitness.DataBinderMapperImpl());
    }
}
