/*
 * Builds Compose's snapping fling behaviour from a snap layout provider, a decay spec and a snap
 * spec, passed unchanged to snapFlingBehavior.
 */
package snapping

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior

/**
 * The type the factory returns: Compose's TargetedFlingBehavior.
 */
typealias SnapFlingBehavior = TargetedFlingBehavior

/** Compose's snapping fling behaviour for [provider]. */
fun SnapFlingBehavior(
    provider: SnapLayoutInfoProvider, decayAnimationSpec: DecayAnimationSpec<Float>, snapAnimationSpec: AnimationSpec<Float>
): SnapFlingBehavior = snapFlingBehavior(provider, decayAnimationSpec, snapAnimationSpec)
