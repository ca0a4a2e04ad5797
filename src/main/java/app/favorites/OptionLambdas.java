/*
 * Three shared c_2 values built once at class load: selectLambda on the close icon, editLambda on
 * ErrorText, and moreLambda on CreateButton.
 */
package app.favorites;

import g0.c_2;

public abstract class OptionLambdas {

    public static final c_2 selectLambda = new c_2(1535603176, IconButtonContent.closeIconContent, false);

    public static final c_2 editLambda = new c_2(586295139, FavoriteTextLambda.ErrorText, false);

    public static final c_2 moreLambda = new c_2(1960993403, FavoriteTextLambda.CreateButton, false);
}
