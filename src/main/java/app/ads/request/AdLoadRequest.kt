package app.ads.request

/** The ad request (the SDK's AdRequest, as the stand-in names it). */
typealias AdLoadRequest = Q5.f_2
