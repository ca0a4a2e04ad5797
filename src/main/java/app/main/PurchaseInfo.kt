package app.main

/**
 * PurchaseSyncTask sends this id to the analytics sync.
 */
public class PurchaseInfo(
    public val id: String,
) : MainEvent()
