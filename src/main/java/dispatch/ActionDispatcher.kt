package dispatch

import android.os.Bundle

/**
 * Takes the save actions of the merged suspend dispatcher (SuspendDispatchLambda, kinds 2 and 3):
 * an unidentified library type, with the member it calls.
 */
interface ActionDispatcher {
    suspend fun dispatch(action: Any): Any
}

class SaveBundleAction(val bundle: Bundle)

class SaveStringAction(val text: String)
