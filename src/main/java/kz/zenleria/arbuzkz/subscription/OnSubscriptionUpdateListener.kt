package kz.zenleria.arbuzkz.subscription

/**
 * Interface for notifying when the subscription update process is completed.
 */
interface OnSubscriptionUpdateListener {
    /**
     * Called once the subscription update process has completed.
     */
    fun onSubscriptionUpdated()
}
