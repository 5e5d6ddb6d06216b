/*
 * Makes the per-activity component. For each MainAppActivity passed in, it builds a new
 * MainActivityComponent around the shared app component and returns that component as the
 * injector.
 */
package injection;

import dagger.android.AndroidInjector;
import com.calsara.keyboard.features.mainApp.MainAppActivity;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainActivityInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object factory) {
    MainAppActivity dummy = (MainAppActivity) factory;
    // fails fast on null
    dummy.getClass();
    return new MainActivityComponent(appComponent, dummy);
  }
}
