package androidx.databinding;

/**
 * The app's binding mapper, which the data-binding compiler generates for an app: it adds the app
 * module's mapper (com.pelvivio.link.DataBinderMapperImpl), which brings in every module's mapper
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvivio.link.DataBinderMapperImpl());
    }
}
