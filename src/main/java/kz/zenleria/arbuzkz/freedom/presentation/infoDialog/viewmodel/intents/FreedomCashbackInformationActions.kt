/*
 * Carries taps from the sheet's content to its view model; RemoteButtonClick holds the whole
 * button, so the view model reads both its text and its action.
 */
package kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.intents

import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import unnamed.UiAction

/**
 * Actions sent from the cashback information sheet's content to its view model.
 */
sealed class FreedomCashbackInformationActions : UiAction {

    data class RemoteButtonClick(val button: RemoteButton) : FreedomCashbackInformationActions()
}
