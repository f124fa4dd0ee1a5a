/*
 * Primary and secondary button clicks that the alert dialog sends to its view model.
 */
package kz.zenleria.arbuzkz.dialog

import unnamed.OrderSuccessScope

sealed class ZenleriaAlertDialogAction : OrderSuccessScope {
    class OnPrimaryButtonClick : ZenleriaAlertDialogAction()
    class OnSecondaryButtonClick : ZenleriaAlertDialogAction()
}
