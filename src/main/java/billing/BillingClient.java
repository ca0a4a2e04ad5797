package billing;

import android.app.Activity;

/**
 * Billing connection contract. Most calls report their outcome through a listener, while
 * launchBillingFlow and isFeatureSupported return a RouteUiState.
 */
public abstract class BillingClient
{

    public BillingClient()
    {
    }

    public abstract RouteUiState launchBillingFlow(Activity activity, AddressRecord addressbar);

    public abstract RouteUiState isFeatureSupported(String s);

    public abstract boolean isReady();

    public abstract void acknowledgePurchase(InitLoadLambda initloadlambda, com.revenuecat.purchases.google.usecase.a_2 listener);

    public abstract void consumeAsync(ConsumeRequest request, com.revenuecat.purchases.google.usecase.a_2 listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(MapClickAction mapclickaction, com.revenuecat.purchases.google.usecase.c_2 listener);

    /**
     * Setup completion and later disconnects are reported through the given listener.
     */
    public abstract void startConnection(BillingClientStateListener billingclientstatelistener);
}
