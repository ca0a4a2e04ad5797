/*
 * Callbacks through which a billing client reports setup results and lost connections.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener
{

    public abstract void onBillingServiceDisconnected();

    public abstract void onBillingSetupFinished(BillingResult state);
}
