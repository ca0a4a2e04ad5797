package actions

import app.settings.ConsentEvent
import app.settings.ConsentFormEvent
import app.settings.ConsentUpdateEvent
import map.model.AppTheme

/** A settings sheet's choice: 25 the theme, 26 satellite or normal map, 27 imperial or metric units. */
class EventSelectAction(private val onEvent: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(choice: Any?) = when (kind) {
        25 -> onEvent(ConsentFormEvent(choice as AppTheme))
        26 -> onEvent(ConsentEvent(choice as Boolean))
        else -> onEvent(ConsentUpdateEvent(choice as Boolean))
    }
}
