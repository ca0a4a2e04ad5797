package app.main

import android.app.Activity

/**
 * PurchaseSyncTask sends this id to the analytics sync.
 */
public class PurchaseInfo(
    public val id: String,
) : MainEvent() {
    /** The activity the purchase runs from (a purchase asked for with no screen has none). */
    public var activity: Activity? = null
        private set

    public constructor(activity: Activity?) : this("") {
        this.activity = activity
    }
}
