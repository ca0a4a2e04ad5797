package app.billing.model

/** An event of the store billing client (a purchase or a product query). */
interface BillingEvent
