package adview

/** An ad view's controller and the listener its ad events go to. */
class AdController(val adListener: AdEventsListener?)

/** Receives an ad's events; R1 is its ad-event call. */
interface AdEventsListener {
    fun R1()
}
