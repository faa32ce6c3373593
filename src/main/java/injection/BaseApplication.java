/*
 * Application base class that lazily builds the application-wide component and injects App before
 * AppCore's onCreate runs. ApplicationComponentManager calls the supplier to create the component,
 * passing this application into ApplicationContextModule. generatedComponent exposes the result so
 * Hilt can reach it.
 */
package injection;

import application.AppCore;

import com.welrozo.melbenex.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends AppCore implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    // build2 returns an AppComponentImpl, which implements AppInjector through
                    // ViewModelComponent; that is why the cast in inject holds.
                    return ComponentFactory.create().applicationModule(
                            new ApplicationContextModule(BaseApplication.this)
                    ).build2();
                }
            }
    );
    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    private boolean initialized = false;
    protected void inject() {
        // The flag turns a second call into a no-op, so App's fields are set only once per process
        // even if a subclass calls inject again.
        if(!initialized){
            initialized = true;
            ((AppInjector) generatedComponent())
                    .inject(((App) UnsafeCasts.unsafeCast(BaseApplication.this)));
        }
    }
    @Override
    public void onCreate() {
        // Injection runs first so that App's remoteConfigRepository field is already set when
        // super.onCreate runs.
        inject();
        super.onCreate();
    }
}
