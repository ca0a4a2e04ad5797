/*
 * Abstract billing client whose subclasses supply connection start and end, readiness and feature
 * checks, launching a purchase flow from an Activity, and asynchronous purchase query, acknowledge
 * and consume calls.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

public abstract class BillingClient
{

    public BillingClient()
    {
    }

    /**
     * Methods that return a BillingResult answer directly; the void methods hand their outcome to
     * the listener argument instead.
     */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams addressbar);

    public abstract BillingResult isFeatureSupported(String s);

    public abstract boolean isReady();

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams initloadlambda, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams request, ConsumeResponseListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(QueryPurchasesParams mapclickaction, PurchasesResponseListener listener);

    /**
     * The given listener's two callbacks carry the setup result and a later loss of the service
     * connection.
     */
    public abstract void startConnection(BillingClientStateListener billingclientstatelistener);
}
