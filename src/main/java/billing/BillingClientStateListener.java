package billing;

/**
 * Receives billing setup results and notice of service disconnects.
 */
public interface BillingClientStateListener
{

    public abstract void onBillingServiceDisconnected();

    public abstract void onBillingSetupFinished(RouteUiState state);
}
