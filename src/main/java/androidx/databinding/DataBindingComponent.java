package androidx.databinding;

/**
 * The app's binding component: hands the generated bindings the instances of the binding adapters
 * that are not static. app.mivilor.FilterAdapter.FilterBindingComponent implements it.
 */
public interface DataBindingComponent {
    /**
     * The FilterAdapter.SocialFilterBindingAdapters instance. Typed Object while FilterAdapter.kt is
     * out of the build (the runtime stand-in in stubs/ needs this interface to compile); narrow it
     * to FilterAdapter.SocialFilterBindingAdapters once FilterAdapter.kt is in.
     */
    Object getSocialFilterBindingAdapters();
}
