package Q4

/** The delete-favourite dialog's buttons (cancel, delete) under the name DialogContentLambda gives their holder. */
object TextLambdas {
    @JvmField val a = app.favorites.TextLambdas.confirmLambda
    @JvmField val b = app.favorites.TextLambdas.dismissLambda
}
