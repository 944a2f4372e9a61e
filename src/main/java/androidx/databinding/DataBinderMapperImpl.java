package androidx.databinding;

/**
 * databinding-runtime's DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()"; the
 * data binding compiler normally generates this class in the app. It merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorneza.dinotelites.DataBinderMapperImpl());
    }
}
