/*
 * An interface that joins SuspendTarget and ContractBase and exposes a shared Companion instance.
 */
package unnamed;

public interface ServiceContract extends SuspendTarget, ContractBase {

    public static final ServiceContractCompanion Companion = ServiceContractCompanion.INSTANCE;
}
