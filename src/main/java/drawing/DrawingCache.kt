package drawing

/** The type of an unused static field of `app.ui.support.AppUtils`; no code reads or calls it. */
typealias DrawingCache = Any
