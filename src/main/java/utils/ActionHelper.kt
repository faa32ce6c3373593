/*
 * Opens external screens for contact, policy, terms, sharing and rating. All go through open,
 * which turns a missing handler into a toast.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.trustedapp.photo.video.recovery.R

/**
 * The settings and paywall links: contact, policy, terms, share and rate. Addresses come from
 * res/values/home.xml; the store page is built from the package name.
 */
class ActionHelper private constructor() {

    fun contactUs(activity: Activity) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        open(activity, intent)
    }

    /**
     * The policy URL string resource is formatted with the package name as its argument.
     */
    fun openPolicy(activity: Activity) = openUrl(activity, activity.getString(R.string.privacy_policy_url, activity.packageName))

    /**
     * Alias of openPolicy.
     */
    fun openPrivacyPolicy(activity: Activity) = openPolicy(activity)

    fun openTerms(activity: Activity) = openUrl(activity, activity.getString(R.string.terms_url, activity.packageName))

    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.packageName)
        // The chooser lets the user pick any sharing app; its title is left null.
        open(activity, Intent.createChooser(intent, null))
    }

    /** The app's store page: the Play Store app when present, else the web page. */
    fun rateApp(activity: Activity) {
        try {
            // Started directly so that a missing store app can be caught and the web page used.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // The fallback goes through open, so if no browser exists either, the user sees a
            // toast.
            openUrl(activity, STORE_PAGE + activity.packageName)
        }
    }

    private fun openUrl(activity: Activity, url: String) = open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun open(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without a handler, the user sees a short toast instead of a crash.
            Toast.makeText(activity, R.string.no_app_to_open, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val STORE_PAGE = "https://play.google.com/store/apps/details?id="
        /**
         * Created eagerly, once per process, as the only instance.
         */
        private val INSTANCE = ActionHelper()

        /**
         * Static accessor for Java callers.
         */
        @JvmStatic
        fun instance(): ActionHelper = INSTANCE
    }
}
