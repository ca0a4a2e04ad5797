package app.billing

import app.billing.model.BillingEvent

/** A store billing client's operations on a billing event, as the dispatcher's kinds 14 to 19 call them. */
interface BillingRepository {
    fun query(event: BillingEvent): Any?
    fun handle(event: BillingEvent)
    fun purchase(event: BillingEvent)
    fun acknowledge(event: BillingEvent)
    fun consume(event: BillingEvent)
    fun refresh(event: BillingEvent)
}
