package app.ui.support

import com.google.android.gms.dynamite.DynamiteThreads

/** Play services basement's idle "GmsDynamite" thread, which holds the dynamite class loader. */
fun DynamiteThread(group: ThreadGroup, name: String): Thread = DynamiteThreads.create(group, name)
