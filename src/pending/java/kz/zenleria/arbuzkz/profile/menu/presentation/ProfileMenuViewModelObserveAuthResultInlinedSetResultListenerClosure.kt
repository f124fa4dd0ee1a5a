/*
 * Result listener that runs onAuthorized only for a Boolean true; any other result is ignored.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

class ProfileMenuViewModelObserveAuthResultInlinedSetResultListenerClosure(
    private val onAuthorized: () -> Unit
) : ResultListener {
    override fun onResult(it: Any) {
        if ((it as? Boolean) == true) {
            onAuthorized()
        }
    }
}
