package com.google.android.gms.internal.measurement

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayout

/** Compose's selection layout of a selection (its handles and selectable texts), under the name R8 gave it. */
internal typealias B1_2 = SelectionLayout

/** Whether the start handle is the one being dragged. */
internal val SelectionLayout.b: Boolean get() = isStartHandle

/** How the selection's handles stand: crossed, collapsed or not crossed. */
internal fun SelectionLayout.c(): CrossStatus = crossStatus

/** The selectable text's layout info. */
internal val SelectionLayout.d: SelectableInfo get() = currentInfo
