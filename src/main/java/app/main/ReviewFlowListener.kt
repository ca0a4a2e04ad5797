package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Play's answer to a review request: with the review information, the review flow runs on the
 * activity of [context]; when it ends the rating counts as asked. A failed request counts as a
 * failed review. [reviewInProgress] is cleared either way, so a later tap can ask again.
 */
class ReviewFlowListener(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val reviewManager: s9.d_2,
    private val reviewInProgress: MutableState<Boolean>,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = I6.i_2.C(context)
        if (!task.isSuccessful || activity == null) {
            viewModel.onAction(OnReviewFlowFailed)
            reviewInProgress.value = false
            return
        }
        reviewManager.manager.launchReviewFlow(activity, task.result).addOnCompleteListener {
            viewModel.onAction(RatingAttempt)
            reviewInProgress.value = false
        }
    }
}
