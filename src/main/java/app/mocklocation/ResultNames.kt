package app.mocklocation

import androidx.activity.result.ActivityResult

/** An activity result's code and data, under their merged names. */
internal val ActivityResult.a get() = resultCode
internal val ActivityResult.b get() = data
