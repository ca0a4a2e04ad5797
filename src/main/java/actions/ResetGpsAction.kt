package actions

/** The reset-GPS button's action (AppUtils.ResetGpsContent): the first commit's ConditionalAction, kind 1. */
typealias ResetGpsAction = app.mocklocation.ConditionalAction
