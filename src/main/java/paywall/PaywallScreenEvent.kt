package paywall

/** `app.mocklocation.RouteAction` 24's event; no view model handles it and no caller builds that kind. */
data object PaywallScreen
