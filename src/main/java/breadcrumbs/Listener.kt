package breadcrumbs

import crashreports.EventLogger

/** Crashlytics' breadcrumb source, as MultiAdapter's copy names it: it is given the logger of breadcrumbs. */
interface Listener {
    fun registerHandler(handler: EventLogger?)
}
