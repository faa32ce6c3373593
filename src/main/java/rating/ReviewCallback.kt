package rating

/** Outcome of ReviewFlow.start: the Play review was shown, could not be launched, or could not be requested. */
interface ReviewCallback {
    fun onReviewCompleted(review: String)
    fun onReviewSkipped()
    fun onReviewFailed()
}
