package loading

/** A job run on its own (`app.dialog.ActionLambda` runs an action as one); no file says who calls it. */
interface InitLoadLambda {
    fun handle()
}
