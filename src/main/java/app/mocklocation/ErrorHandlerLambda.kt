/*
 * Acts on the second argument by variant: variant 0 records it as a Throwable with the error
 * reporter, and other variants run the drag-end callback of the DragHandlerState payload.
 */
package app.mocklocation

import reporting.ErrorReporter
import ui.DragHandlerState

class ErrorHandlerLambda(private val variant: Int, private var payload: Any? = null) {
    suspend operator fun invoke(x: Any?, y: Any?): Any? {
        when (variant) {
            0 -> {
                val err = y as Throwable
                ErrorReporter.getInstance().recordError(err)
                err.message
            }

            else -> {
                (y as Number).toFloat()
                (payload as DragHandlerState).onDragEnd.invoke()
            }
        }
        return Unit
    }
}
