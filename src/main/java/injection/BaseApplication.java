package injection;

import application.AppCore;

import com.welrozo.melbenex.App;

/**
 * Builds the component graph lazily on first request and injects the application once before the
 * base onCreate runs.
 */
public abstract class BaseApplication extends AppCore implements tl.b_2 {
    /**
     * The holder calls the factory lambda to create the graph when first requested.
     */
    private final rl.d_2 componentHolder = new rl.d_2(
            new rl.e_2() {
                @Override
                public Object get() {
                    return ComponentFactory.create().applicationModule(
                            new sl.a_2(BaseApplication.this)
                    ).build2();
                }
            }
    );
    public final rl.d_2 a() {
        return componentHolder;
    }
    @Override
    public final Object i() {
        return a().i();
    }
    /**
     * Guard keeps repeat calls to inject from writing the fields a second time; it has no locking,
     * so it assumes a single caller thread.
     */
    private boolean initialized = false;
    protected void inject() {
        if(!initialized){
            initialized = true;
            ((AppInjector) i())
                    .inject(((App) tl.d_2.a(BaseApplication.this)));
        }
    }
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the base class start-up already sees the
        // repository field.
        inject();
        super.onCreate();
    }
}
