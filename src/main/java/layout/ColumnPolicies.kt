package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.task.call
import androidx.compose.foundation.layout.columnMeasurePolicy as composeColumnMeasurePolicy

/** A lowered Column's measure policy: Compose's `columnMeasurePolicy`. */
object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int
    ): MeasurePolicy = composer.call { composeColumnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
