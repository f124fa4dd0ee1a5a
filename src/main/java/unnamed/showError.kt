/*
 * Shows an error snackbar over the fragment's view, with a localized title and a try-again label.
 */
package unnamed

import androidx.fragment.app.Fragment

/** An error snackbar with the text of [title] over [fragment]'s view, with a "try again" button running [firstButtonAction]. */
fun showError(
    fragment: Fragment,
    title: StringKey,
    textProvider: StringProvider,
    firstButtonAction: RetryAction? = null,
) {
    // With no retry action, the snackbar shows no button, because showAppSnackbar needs both a
    // label and an action.
    showAppSnackbar(
        fragment.view,
        textProvider.getString(title),
        SnackbarType.Error,
        actionText = textProvider.getString(StringKey.TryAgain),
        action = firstButtonAction?.let { retry -> { retry.invoke() } },
    )
}
