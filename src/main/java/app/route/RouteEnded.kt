package app.route

/** `app.mocklocation.RouteAction` 27's event (and `PaywallAction`'s, pending); no view model handles it and no caller builds that kind. */
data object RouteCompleted

/** `app.mocklocation.RouteAction` 28's event; no view model handles it and no caller builds that kind. */
data object RouteRecalculated
