package app.dialog

// The names DialogContentLambda gives the dialogs' ComposableSingletons holders.

/** The delete-history dialog's buttons: cancel, delete. */
object DeleteHistoryDialogLambdas {
    @JvmField val a = ComposableSingletonsA.lambda1
    @JvmField val b = ComposableSingletonsA.lambda2
}

/** The joystick speed's premium dialog: close, go premium. */
object SessionItem {
    @JvmField val a = ComposableSingletonsF.lambda1
    @JvmField val b = ComposableSingletonsF.lambda2
}

/** The search limit's dialog: close, see premium. */
object ColorParams {
    @JvmField val a = ComposableSingletonsD.lambda1
    @JvmField val b = ComposableSingletonsD.lambda2
}
