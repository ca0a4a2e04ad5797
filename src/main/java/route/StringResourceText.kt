package route

/** The map panel's name for a text from a string resource. */
typealias StringResourceText = uitext.StringResourceText
