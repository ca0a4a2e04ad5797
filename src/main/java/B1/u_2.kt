package B1

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** androidx.core's NotificationManagerCompat for [context], as the permission check names it ([a]). */
class u_2(context: Context) {
    @JvmField
    val a: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
