/*
 * Provider that builds a new ExecutorHolder on each get(), pulling an Executor, Channel,
 * WorkScheduler and Tags from its four providers and casting each result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceProvider implements Provider {
    public final DependencyProvider chProvider;
    public final DependencyProvider executorProvider;
    public final DependencyProvider tgProvider;
    public final InstanceProvider wmProvider;

    /**
     * Argument order differs from field order: the first argument feeds executorProvider, the
     * second chProvider.
     */
    public ServiceProvider(DependencyProvider provider, DependencyProvider provider2, InstanceProvider provider3, DependencyProvider provider4) {
        this.executorProvider = provider;
        this.chProvider = provider2;
        this.wmProvider = provider3;
        this.tgProvider = provider4;
    }

    @Override
    public final Object get() {
        return new ExecutorHolder((Executor) this.executorProvider.get(), (Channel) this.chProvider.get(), (WorkScheduler) this.wmProvider.get(), (Tags) this.tgProvider.get());
    }

}
