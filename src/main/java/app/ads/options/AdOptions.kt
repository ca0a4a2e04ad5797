package app.ads.options

/** The ad request's options (the SDK's request builder, as the stand-in names it). */
typealias AdOptions = Q2.d_2
