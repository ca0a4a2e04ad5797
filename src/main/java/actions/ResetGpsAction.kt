package actions

/** The reset-GPS button's action (AppUtils.ResetGpsContent): ConditionalAction, kind 1. */
typealias ResetGpsAction = app.mocklocation.ConditionalAction
