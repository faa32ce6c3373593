package application;

import android.app.Application;

/**
 * Plain Application base under injection.BaseApplication; the app's own start-up is in App.
 */
public abstract class AppCore extends Application {
}
