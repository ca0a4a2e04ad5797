/*
 * Two shared c_2 values built once at class load: confirmLambda on CancelButton and dismissLambda
 * on DeleteButton.
 */
package app.favorites;

import g0.c_2;

public abstract class TextLambdas {

    public static final c_2 confirmLambda = new c_2(-2147336004, FavoriteTextLambda.CancelButton, false);

    public static final c_2 dismissLambda = new c_2(-1961124621, FavoriteTextLambda.DeleteButton, false);
}
