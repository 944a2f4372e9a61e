package androidx.databinding;

/**
 * databinding-runtime's DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()"; the
 * data binding compiler normally generates this class in the app. It merges the app's mapper, named by
 * its package (the library adds ".DataBinderMapperImpl") so that this class builds without it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lorneza.dinotelites");
    }
}
