package render

/**
 * What the home-screen widget shows (`widgetstate.WidgetState` is its name there): a spinner while
 * it loads, a premium or permission banner, or the play/stop row of a ready state.
 */
interface RenderState
