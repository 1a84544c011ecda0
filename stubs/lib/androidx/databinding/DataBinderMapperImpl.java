// Stand-in for the mapper that Android's data binding compiler generates into an app and that
// DataBindingUtil loads by this name (no registry serves it): it merges the app's own mapper,
// com.priratra.ontap.DataBinderMapperImpl, and through it that mapper's dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.priratra.ontap.DataBinderMapperImpl());
    }
}
