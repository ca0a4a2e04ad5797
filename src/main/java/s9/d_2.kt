package s9

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Play's review manager under the name R8 gave it: [l] asks Play for a review flow. */
class d_2(@JvmField val manager: ReviewManager) {
    fun l(): Task<ReviewInfo> = manager.requestReviewFlow()
}
