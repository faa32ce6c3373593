/*
 * A static helper writes the given RemoteConfigRepository into App's remoteConfigRepository field;
 * AppComponentImpl.injectApp calls it while injecting the application.
 */
package injection;

import com.welrozo.melbenex.App;

import app.config2.RemoteConfigRepository;

public abstract class AppFieldInjector {
    public static void injectFileManager(App instance, RemoteConfigRepository
            remoteConfigRepository){
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
