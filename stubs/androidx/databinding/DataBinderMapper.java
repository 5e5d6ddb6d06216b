// Stand-in for the androidx data-binding runtime, which the registry does not serve.
// Written from its callers in src/main/java (the generated DataBinderMapperImpl classes).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Makes the binding of a layout it knows, or returns null so that another mapper can. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Mappers of the modules this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
