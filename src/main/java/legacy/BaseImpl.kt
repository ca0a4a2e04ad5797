package legacy

/** The pre-API 28 implementation that DelegatingHandler's kind 6 picks, with its variant. */
open class BaseImpl(val variant: Int)
