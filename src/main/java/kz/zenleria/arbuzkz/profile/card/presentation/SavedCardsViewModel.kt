/*
 * Keeps the saved-cards screen state in a StateFlow of TabState. The list loads once on creation,
 * and again on request or after a delete. loadCards runs the list use case in viewModelScope and
 * turns its Result into Success or Error. deleteCard first shows Loading, then calls the delete
 * use case, and refreshes the profile only if that succeeds. It then starts a new load. Back
 * navigation is handed straight to the router.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import kz.zenleria.arbuzkz.profile.card.domain.usecase.DeleteSavedCardUseCase
import kz.zenleria.arbuzkz.profile.card.domain.usecase.GetSavedCardsUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import unnamed.Router
import unnamed.TabState

public class SavedCardsViewModel(
    private val router: Router,
    private val getSavedCards: GetSavedCardsUseCase,
    private val refreshProfileUseCase: RefreshProfileUseCase,
    private val deleteSavedCard: DeleteSavedCardUseCase,
) : ViewModel() {
    private val _cards: MutableStateFlow<TabState> = MutableStateFlow(TabState.Initial)

    public val cards: StateFlow<TabState> = _cards.asStateFlow()

    init {
        // No Loading is shown here, so the state stays Initial until the first result arrives.
        this.loadCards(false)
    }

    /**
     * When emitRefreshingState is true, Loading is shown before the fetch; when false, the old
     * state stays until the result replaces it.
     */
    public fun loadCards(emitRefreshingState: Boolean): Job {
        return viewModelScope.launch {
            if (emitRefreshingState) {
                this@SavedCardsViewModel._cards.value = TabState.Loading
            }
            val cardsResult = this@SavedCardsViewModel.getSavedCards.invoke()
            // A success value becomes Success and a failure becomes Error. Each call ends by
            // overwriting the state, so the last load to finish wins.
            this@SavedCardsViewModel._cards.value = cardsResult.fold({ TabState.Success(it) }, { TabState.Error(it) })
        }
    }

    public fun onBackPressed() {
        router.back()
    }

    public fun deleteCard(card: SavedCard): Job {
        return viewModelScope.launch {
            this@SavedCardsViewModel._cards.value = TabState.Loading
            val deletionResult =
                this@SavedCardsViewModel.deleteSavedCard.invoke(
                    DeleteSavedCardUseCase.Params(card.id, card.provider, card.token),
                )
            // The profile is refreshed only after a successful deletion.
            if (deletionResult.isSuccess) {
                this@SavedCardsViewModel.refreshProfileUseCase.invoke()
            }
            // The list is reloaded whether or not the deletion succeeded. This starts a separate
            // coroutine, so this job can finish before the list is reloaded.
            this@SavedCardsViewModel.loadCards(false)
        }
    }
}
