package C5

import app.main.MainViewModel
import app.main.RatingAttempt
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/**
 * Task listeners that R8 merged, chosen by [kind]: 2, the end of Play's review flow (the rating
 * counts as asked, on [target], the main view model); 3, a success handed to the function
 * [target].
 */
class b_2(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?>, OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?)(result)
    }

    override fun onComplete(task: Task<Any?>) {
        (target as MainViewModel).onAction(RatingAttempt)
    }
}
