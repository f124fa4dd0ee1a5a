/*
 * Two singleton states for the cancel-subscription dialog: asking the user, and success.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

interface CancelSubscriptionDialogState {
    object AskUser : CancelSubscriptionDialogState

    object Success : CancelSubscriptionDialogState
}
