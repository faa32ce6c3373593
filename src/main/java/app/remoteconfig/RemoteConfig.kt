/*
 * As a Kotlin object, this is a single instance. getInstance hands that same instance to Java
 * callers as a static call.
 */
package app.remoteconfig

import ads.remoteconfig.AdsPrefs
import ads.remoteconfig.IdAdPrefs
import ads.remoteconfig.LogicPrefs
import ads.remoteconfig.ViewPrefs
import android.app.Application

/** The remote-config preference stores (ads, ad ids, logic, view); initialize gives them the application. */
object RemoteConfig {

    @JvmStatic
    fun getInstance(): RemoteConfig = this

    /**
     * Gives all four stores the same application, in the order ads, ad ids, logic, view. Nothing
     * here stops a second call from passing it again.
     */
    fun initialize(application: Application) {
        AdsPrefs.getInstance().setApplication(application)
        IdAdPrefs.getInstance().setApplication(application)
        LogicPrefs.getInstance().setApplication(application)
        ViewPrefs.getInstance().setApplication(application)
    }
}
