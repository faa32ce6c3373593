/*
 * Hands out the App from the Application for injection.
 */
package context;

import android.app.Application;

import com.welrozo.melbenex.App;

/**
 * Provides the App binding from the application that the component's module wraps.
 */
public final class ContextProviders {
    private ContextProviders() {}

    public static App provideApp(Application application) {
        // Throws ClassCastException if the application is not an App.
        return (App) application;
    }
}
