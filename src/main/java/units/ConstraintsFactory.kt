package units

import androidx.compose.ui.unit.createConstraints
import androidx.compose.ui.unit.throwInvalidConstraintsSizeException

/** Compose's packed `Constraints`, built and checked as lowered code does. */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        createConstraints(minWidth, maxWidth, minHeight, maxHeight).value

    @JvmStatic
    fun throwInvalidSize(size: Int): Nothing = throwInvalidConstraintsSizeException(size)
}
