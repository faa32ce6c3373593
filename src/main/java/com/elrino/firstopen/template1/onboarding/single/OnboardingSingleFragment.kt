/*
 * A single onboarding page whose layout item and index come from the argument bundle that
 * newInstance builds. When the page is prepared, it logs a view event for indexes 1 to 3.
 * Exceptions during preparation are sent to Crashlytics, and the activity intent is then handed to
 * FirstOpenSdk.handleActivityResult. The next button logs a per-page event and emits through
 * OnboardingSingleViewModel, which is scoped to the activity, so all pages of one activity share
 * one events flow.
 */
package com.elrino.firstopen.template1.onboarding.single

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import firstopen.core.FirstOpenSdk
import core.R
import events.FOEventLogger
import app.flow.OnboardingLayout
import app.onboarding.OnboardingFragment

/**
 * A fragment that represents a single screen in a sequence.
 *
 * This fragment relies on arguments to be set upon construction:
 *  - `ARG_PAGE_INDEX` Int type argument to describe the index of this page among all the pages in the sequence.
 *  - `ARG_ONBOARDING_UI` Parcelable type argument
 *
 */
class OnboardingSingleFragment : OnboardingFragment() {

    /**
     * Scoped to the activity, so every page fragment in the same activity gets this instance and
     * its events flow.
     */
    private val viewModel by activityViewModels<OnboardingSingleViewModel>()

    /**
     * Read on first access. It throws IllegalArgumentException if the bundle lacks
     * ARG_ONBOARDING_UI, and layoutResId reads it too.
     */
    protected val onboardingUi by lazy { readOnboardingUi() }

    /**
     * Null only when arguments is null. A bundle without ARG_PAGE_INDEX yields 0 from
     * Bundle.getInt.
     */
    protected val pageIndex by lazy { readPageIndex() }

    override val layoutResId: Int
        get() = onboardingUi.layoutId


    override fun onPrepare() {
        super.onPrepare()
        Log.d("FOOnboardingSingleContentFragment", "onFragmentSelected ob: $pageIndex")
        try {
            // Only indexes 1, 2 and 3 log a view event; index 0 or any other value logs nothing
            // here.
            when (pageIndex) {
                1 -> {
                    FOEventLogger.logEvent("onboarding_1_view")
                    FirstOpenSdk.adConfig
                }

                2 -> {
                    FirstOpenSdk.adConfig
                    FOEventLogger.logEvent("onboarding_2_view")

                }

                3 -> {
                    FirstOpenSdk.adConfig
                    FOEventLogger.logEvent("onboarding_3_view")

                }
            }

            super.onPrepare()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            FirstOpenSdk.handleActivityResult(requireActivity(), intent = requireActivity().intent)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is optional: a layout without R.id.nextButton gets no listener.
        view.findViewById<View>(R.id.nextButton)?.setOnClickListener{
            onNextClicked(it)
        }
    }

    override fun loadContent() {

    }

    private fun onNextClicked(view: View) {
        // For example, page index 2 logs "onboarding_2_next".
        pageIndex?.let { FOEventLogger.logEvent("onboarding_${it}_next") }
        viewModel.emitPageSelectedEvent()
    }

    private fun readOnboardingUi() : OnboardingLayout.LayoutItem.SingleLayout {
        return arguments?.getParcelable<OnboardingLayout.LayoutItem.SingleLayout>("ARG_ONBOARDING_UI")
            ?: throw IllegalArgumentException("No arguments for ARG_ONBOARDING_UI")
    }

    private fun readPageIndex() : Int? {
        return arguments?.getInt("ARG_PAGE_INDEX")
    }

    companion object {

        fun newInstance(onboardingSingle: OnboardingLayout.LayoutItem.SingleLayout, pageIndex: Int): OnboardingSingleFragment {
            return OnboardingSingleFragment().apply {
                // These keys must match the ones that readOnboardingUi and readPageIndex read.
                arguments = bundleOf("ARG_ONBOARDING_UI" to onboardingSingle, "ARG_PAGE_INDEX" to pageIndex)
            }
        }
    }
}
