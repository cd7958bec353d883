package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, as the data binding compiler would generate it: it
 * merges in the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this entry, DataBindingUtil has no mapper for the app's own layouts and cannot bind
    // them.
    addMapper(new com.soldemex.appx.DataBinderMapperImpl());
  }
}
