/*
 * Setter lambdas that each write one property of an AlignedContainer, LinearContainer or
 * AddressRecord node; modifier setters store the Modifier as given, while the linear and record
 * alignment setters unwrap Horizontal or BooleanValue.
 */
package layout

import modifier.Modifier

private val setAlignedModifier: (AlignedContainer, Modifier) -> Unit =
    { node: AlignedContainer, value: Modifier ->
        node.modifier = value
    }

/**
 * The aligned container keeps the whole Alignment object rather than separate horizontal and
 * vertical fields.
 */
private val setAlignedAlignment: (AlignedContainer, Alignment) -> Unit =
    { node: AlignedContainer, value: Alignment ->
        node.alignment = value
    }

private val setLinearModifier: (LinearContainer, Modifier) -> Unit =
    { node: LinearContainer, value: Modifier ->
        node.modifier = value
    }

/**
 * Only the wrapped value is stored, so the node never holds the Horizontal wrapper itself.
 */
private val setLinearHorizontal: (LinearContainer, Horizontal) -> Unit =
    { node: LinearContainer, value: Horizontal ->
        node.horizontalAlignment = value.value
    }

/**
 * Same unwrapping for the vertical side: the node field receives BooleanValue.value.
 */
private val setLinearVertical: (LinearContainer, BooleanValue) -> Unit =
    { node: LinearContainer, value: BooleanValue ->
        node.verticalAlignment = value.value
    }

private val setRecordModifier: (AddressRecord, Modifier) -> Unit =
    { node: AddressRecord, value: Modifier ->
        node.modifier = value
    }

private val setRecordVertical: (AddressRecord, BooleanValue) -> Unit =
    { node: AddressRecord, value: BooleanValue ->
        node.verticalAlignment = value.value
    }

private val setRecordHorizontal: (AddressRecord, Horizontal) -> Unit =
    { node: AddressRecord, value: Horizontal ->
        node.horizontalAlignment = value.value
    }
