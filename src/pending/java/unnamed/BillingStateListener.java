/*
 * Implements the Play Billing client's connection-state callbacks and carries a UI executor, a
 * worker executor and a listener object, all supplied once at construction.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Executor;

public final class BillingStateListener implements BillingClientStateListener {

    public final Executor uiExecutor;

    public final com.yandex.metrica.impl.ob.j listener;

    public final Executor workerExecutor;

    /**
     * Arguments are stored as given. The parameter order (UI, worker, listener) differs from the
     * field declaration order, so callers must match the constructor.
     */
    public BillingStateListener(Executor uiExecutor, Executor workerExecutor, com.yandex.metrica.impl.ob.j listener) {
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.listener = listener;
    }

    @Override
    // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
    }

    @Override
    // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult billingResult) {
    }
}
