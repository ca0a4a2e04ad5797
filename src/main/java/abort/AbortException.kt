package abort

import java.util.concurrent.CancellationException

/** Ends the abortable block whose hash it carries (see `AppUtils.runAbortable`). */
class AbortException(@JvmField val ownerHash: Int) : CancellationException("Block aborted")
