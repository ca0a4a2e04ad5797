package app.work

/**
 * WorkManager's Data array-conversion helpers as an object. Their calls were inlined into
 * OptionsMap.putValue, which only loads the instance; nothing on it is called.
 */
object ArrayBoxing
