package composable

/** The FAB label's cache names the same composable lambda class. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) : app.compose.ComposableLambda(key, block, tracked)
