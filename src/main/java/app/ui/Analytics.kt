/*
 * Base Fragment that renders its UI through Compose and gives subclasses fixed setup hooks,
 * navigation helpers and Firebase event logging. onCreateView returns a ComposeView whose content
 * provides the activity as LocalContext, no overscroll configuration and this fragment's
 * NavController, wraps it in MelbeNexTheme and calls the overridable ComposeView() composable.
 * onViewCreated then calls ten empty open hooks in a fixed order, so a subclass overrides only the
 * ones it needs. The logging helpers funnel into trackEvent, and navigation goes through
 * NavigationHelper.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import compose.LocalNavController
import app.ads4.NavigationHelper
import ui.theme.MelbeNexTheme

@OptIn(ExperimentalFoundationApi::class)
abstract class Analytics : Fragment() {

    /**
     * Holds the simple name of the runtime subclass, not Analytics, because javaClass is read from
     * the instance.
     */
    val logTag: String = this.javaClass.simpleName


    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Subclasses override this to supply screen content; the default draws nothing. Inside
     * setContent the no-argument call resolves to this member, not to the ComposeView view
     * constructor, which needs a Context.
     */
    @Composable
    open fun ComposeView() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        setContent {
            CompositionLocalProvider(
                LocalContext provides requireActivity(),
                LocalOverscrollConfiguration provides null,
                LocalNavController provides findNavController()
            ) {
                MelbeNexTheme {
                    ComposeView()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindData()
        setupListeners()
        trackScreen()
        trackScreenView()
        loadAds()
        showAd()
        observeConsumeData()
        observeImportState()
        observeViewModelFlows()
    }




    open fun initViews() {}

    open fun bindData() {}

    open fun setupListeners() {}

    open fun trackScreen() {}

    open fun trackScreenView() {}

    open fun loadAds() {}

    open fun showAd() {}

    open fun observeConsumeData() {}

    open fun observeImportState() {}

    open fun observeViewModelFlows() {}

    /**
     * logEvent, logScreen and the companion logEvent all forward to trackEvent; logScreen sends
     * the screen name as the event name with no bundle.
     */
    fun logEvent(eventName: String, bundle: Bundle? = null) = trackEvent(eventName, bundle)

    fun logScreen(screenName: String) = trackEvent(screenName)

    fun navigate(destinationId: Int, bundle: Bundle? = null) = navigateTo(destinationId, bundle)

    fun navigateTo(destinationId: Int, bundle: Bundle? = null) {
        NavigationHelper.navigateTo(this, destinationId, bundle)
    }

    fun navigateUp() {
        NavigationHelper.navigateUp(this)
    }

    fun navigateToDestination(
        destinationId: Int,
        inclusive: Boolean,
        saveState: Boolean
    ) {
        NavigationHelper.popBackStackTo(this, destinationId, inclusive, saveState)
    }

    fun trackEvent(eventName: String, bundle: Bundle? = null) {
        try {
            // An empty name returns before any Firebase call. Every Exception, including the
            // IllegalStateException that requireContext() throws once the fragment is detached, is
            // printed and swallowed.
            if (eventName.isEmpty()) return
            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent(eventName, bundle)
            Log.d("FirebaseAnalyticsUtils", "trackEvent: $eventName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun logEvent(fragment: Analytics, eventName: String) = fragment.trackEvent(eventName)
    }
}
