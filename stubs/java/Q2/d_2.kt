package Q2

/** Stand-in for the Mobile Ads SDK's AdRequest.Builder under the name R8 gave it (play-services-ads is not served here); [kind] is R8's merged-class index. */
class d_2(@JvmField val kind: Int)
