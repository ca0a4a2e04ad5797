package events

/** A listener that DelegatingHandler merges (no members of its own). */
interface EventListener
