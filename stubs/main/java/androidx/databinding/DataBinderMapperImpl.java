// Stand-in for the mapper the data-binding compiler writes: the app's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixrotra.movie143.DataBinderMapperImpl());
    }
}
