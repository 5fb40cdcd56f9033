// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the Android Gradle
// plugin generates for an application using data binding (no such build here). It merges the
// app module's own mapper, which brings in the almanac_ui, yunolibrary and base adapters mappers.
// The app mapper is looked up by name so that this runtime stand-in compiles on its own.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.velrobex.yunocalendar.DataBinderMapperImpl";

    public DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data binding mapper " + APP_MAPPER + " is not in the build", e);
        }
    }
}
