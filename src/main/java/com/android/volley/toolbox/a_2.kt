package com.android.volley.toolbox

/** emoji2's EditText helper under the name R8 gave it. */
typealias a_2 = androidx.emoji2.viewsintegration.EmojiEditTextHelper
