package app.dispatch

/**
 * A view model's onEvent: its handling is the merged dispatcher's [kind] (the bound reference to
 * the view model's onEvent that R8 made of it).
 */
fun dispatchEvent(viewModel: Any, kind: Int, event: Any?): Any? =
    EventDispatchFunction(1, viewModel, viewModel.javaClass, "onEvent", "onEvent(Ljava/lang/Object;)V", 0, kind).invoke(event)
