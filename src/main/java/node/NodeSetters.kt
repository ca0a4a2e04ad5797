package node

/** A layout node's constructor and setters, as lowered layouts use them. */
internal typealias NodeSetters = uinode.UiNodeSetters

internal typealias ComposeUiNodeCompanion = uinode.UiNodeSetters
