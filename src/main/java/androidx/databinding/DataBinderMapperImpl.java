package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks: it lists the mappers of the feature modules, and
 * each of those brings its own dependencies along. They are named, not referenced, so that this
 * class (and the data-binding runtime in stubs/ that uses it) compiles while a feature mapper is
 * still out of the build; a mapper that is not there is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.jalbedor.keyboard.DataBinderMapperImpl");
        addMapper("com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl");
        addMapper("com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl");
        addMapper("com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl");
        addMapper("com.qualeren.keyboard.livescore.DataBinderMapperImpl");
        addMapper("com.qualeren.keyboard.miviLor.DataBinderMapperImpl");
        addMapper("com.qualeren.keyboard.themesButton.DataBinderMapperImpl");
    }
}
