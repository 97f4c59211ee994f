package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's mapper, which adds those of
 * the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norvonix.draughtlabpro.DataBinderMapperImpl());
    }
}
