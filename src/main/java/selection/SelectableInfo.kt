package selection

internal typealias SelectableInfo = androidx.compose.foundation.text.selection.SelectableInfo

private val snapToWordBoundary = Class.forName("androidx.compose.foundation.text.selection.SelectionAdjustmentKt")
    .getDeclaredMethod(
        "snapToWordBoundary", SelectableInfo::class.java, Int::class.java, Int::class.java, Int::class.java,
        Boolean::class.java, Boolean::class.java,
    ).apply { isAccessible = true }

/**
 * Compose's (private) snapping of a handle to the word boundary on [currentLine], for the handle
 * and crossing of [layout].
 */
internal fun SelectableInfo.snapToWordBoundary(currentLine: Int, currentOffset: Int, otherOffset: Int, layout: SelectionLayout): AnchorInfo =
    snapToWordBoundary.invoke(
        null, this, currentLine, currentOffset, otherOffset, layout.isStartHandle, layout.crossStatus == CrossStatus.CROSSED,
    ) as AnchorInfo
