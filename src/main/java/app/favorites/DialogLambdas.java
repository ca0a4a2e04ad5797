/*
 * Builds two shared c_2 values once at class load, each from a fixed integer, a shared content
 * object and false.
 */
package app.favorites;

import g0.c_2;

public abstract class DialogLambdas {

    public static final c_2 cancelLambda = new c_2(535928870, IconButtonContent.closeButtonIconContent, false);

    public static final c_2 retryLambda = new c_2(-1249080044, FavoriteTextLambda.SeePremiumButton, false);
}
