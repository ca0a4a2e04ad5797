package actions

import app.reset.ShowResetInfo

/** The reset-GPS screen's stop button: it asks for the hint shown after stopping (the Int is a merge tag). */
class EventAction(private val onEvent: (Any?) -> Unit, private val id: Int) : () -> Unit {
    override fun invoke() = onEvent(ShowResetInfo)
}
