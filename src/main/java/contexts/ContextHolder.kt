/*
 * Wraps an Android Context so that it can be passed as a single typed value.
 */
package contexts

import android.content.Context

class ContextHolder(val context: Context)
