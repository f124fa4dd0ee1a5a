/*
 * Runs a PaymentFlow inside runScoped and gives it the repository, the result callback and a
 * localizer over the scope's localization store.
 */
package unnamed

suspend fun <T : Any> TaskScope.scopedPaymentFlow(
    repository: ValueHolder<T>,
    resultCallback: ResultCallback<T>
) {
    // The cast requires the receiver to be a TaskScopeImpl; any other TaskScope throws
    // ClassCastException.
    val localizationStore = stateOf(this as TaskScopeImpl).localizationStore
    val localizer = StateWrapper(localizationStore)

    runScoped(this) {
        PaymentFlow(
            sessionStateRepository = repository,
            localizer = localizer,
            resultCallback = resultCallback
        ).run()
    }
}
