/*
 * Member-injection contract for App; AppComponentImpl implements it through ViewModelComponent.
 */
package injection;

import com.welrozo.melbenex.App;

public interface AppInjector {
    void inject(App app);
}
