package g

import android.content.Intent

/** androidx.activity's ActivityResultContract as the merged lifecycle observer names it: [c] parses a result. */
fun interface a_2 {
    fun c(resultCode: Int, intent: Intent?): Any?
}
