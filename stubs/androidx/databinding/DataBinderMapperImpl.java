// Stand-in for the mapper the DataBinding plugin generates into a Gradle app: DataBindingUtil loads it by this name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrozo.melbenex.DataBinderMapperImpl());
    }
}
