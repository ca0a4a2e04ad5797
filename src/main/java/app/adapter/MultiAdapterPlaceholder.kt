package app.adapter

/**
 * Placeholder for MultiAdapter (MultiAdapter.kt, still in pending.txt): only what the notification
 * helper's copy of Toolbar's menu callback reads, the object a merged callback forwards to
 * ([delegate]). Delete this file when MultiAdapter.kt builds, and give it that member.
 */
abstract class MultiAdapter {
    abstract val delegate: Any?
}
