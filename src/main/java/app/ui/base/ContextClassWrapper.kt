/*
 * Passes a context and a class straight to BooleanValue.
 */
package app.ui.base

import android.content.Context
import app.dispatch.BooleanValue

class ContextClassWrapper(context: Context, dispatchClass: Class<*>) :
    BooleanValue(context, dispatchClass)
