/*
 * Runs the Play in-app review in two asynchronous steps: it first requests a review flow and then
 * launches it on the given activity. Every path ends in exactly one callback method.
 */
package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import rating.ReviewCallback

/**
 * The Play in-app review on leaving home. Play tells nothing of what the user did, so a flow that
 * ran reports onReviewCompleted with an empty text; a flow that ran into an error reports
 * onReviewSkipped; a request Play refused (no Play Store, quota) reports onReviewFailed.
 */
object ReviewFlow {
    fun start(activity: Activity, callback: ReviewCallback) {
        val manager = ReviewManagerFactory.create(activity)
        // The launch step needs the ReviewInfo that only a successful request returns, so it can
        // only run inside this listener.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (!request.isSuccessful) {
                callback.onReviewFailed()
                // Returning here keeps a refused request away from launchReviewFlow, which would
                // have no result to use.
                return@addOnCompleteListener
            }
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener { launch ->
                if (launch.isSuccessful) callback.onReviewCompleted("") else callback.onReviewSkipped()
            }
        }
    }
}
