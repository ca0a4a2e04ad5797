package com.google.android.gms.ads.nativead

/** Stand-in for the Mobile Ads SDK's native ad (play-services-ads is not served here); the stand-in SDK never loads one. */
abstract class NativeAd
