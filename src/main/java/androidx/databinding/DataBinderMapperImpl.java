package androidx.databinding;

/**
 * databinding-runtime's DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()"; the
 * data binding compiler normally generates this class in the app. It merges the app's mapper, named
 * by class so that this class builds while the app mapper waits for the start cycle.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lorneza.dinotelites.DataBinderMapperImpl");
    }
}
