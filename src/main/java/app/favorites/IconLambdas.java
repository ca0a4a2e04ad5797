/*
 * Three shared c_2 values built once at class load: deleteLambda on LeadingContent, closeLambda on
 * the delete icon, and cancelLambda on TrailingContent.
 */
package app.favorites;

import g0.c_2;

public abstract class IconLambdas {

    public static final c_2 deleteLambda = new c_2(-868123944, FavoriteTextLambda.LeadingContent, false);

    public static final c_2 closeLambda = new c_2(-592863951, IconButtonContent.deleteIconContent, false);

    public static final c_2 cancelLambda = new c_2(-342138618, FavoriteTextLambda.TrailingContent, false);
}
