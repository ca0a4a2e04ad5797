package w7

import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

// Play In-App Review under the names R8 gave it.

/** The review information Play returns. */
typealias a_2 = ReviewInfo
typealias b_2 = ReviewInfo

/** The review service of [context]'s app. */
fun e_2(context: Context): ReviewManager = ReviewManagerFactory.create(context)
