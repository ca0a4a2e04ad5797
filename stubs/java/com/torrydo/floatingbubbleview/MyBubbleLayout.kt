package com.torrydo.floatingbubbleview

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for the floating-bubble library's root layout of the bubble's window. */
class MyBubbleLayout(context: Context) : FrameLayout(context)
