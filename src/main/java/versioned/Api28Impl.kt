package versioned

/** The API 28 implementation that DelegatingHandler's kind 6 picks, with its variant. */
class Api28Impl(variant: Int) : legacy.BaseImpl(variant)
