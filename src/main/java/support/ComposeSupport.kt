package support

import androidx.compose.runtime.Composer
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.helpers.Facade

/** constraintlayout's state under the name MapUiHelpers uses. */
typealias ConstraintState = androidx.constraintlayout.core.state.State

/** The view (here the measurable) a reference constrains. */
var ConstraintReference.target: Any?
    get() = view
    set(value) {
        view = value
    }

/** A helper's facade is itself a reference: its view. */
var Facade.target: Any?
    get() = (this as? ConstraintReference)?.view
    set(value) {
        (this as? ConstraintReference)?.view = value
    }

object ComposeSupport {
    /** A layout node's key hash update: remembers [hash] and applies [block] with [value] to the node. */
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
