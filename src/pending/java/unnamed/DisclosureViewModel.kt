/*
 * Combines the parent session's loading flag with the session's request, consent and item streams
 * into one screen state for a disclosure screen. Each source feeds a MediatorLiveData that
 * recomputes the whole state through buildScreenState. That method's defaults read current values
 * straight from the parent, so any single change yields a fresh result.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import java.util.Locale

class DisclosureViewModel(
    application: Application,
    locale: Locale,
    val parentViewModel: SessionViewModel,
    val userInfoRepository: UserInfoRepository,
    val router: KoinInstance,
    val metrica: MetricaTracker
) : AppViewModel(application) {

    val disclosureFormatter = DisclosureTextFormatter(
        getApplication<Application>().applicationContext.resources,
        CardAccessoryType.Disclosure
    )

    val localeFormatter = LocaleFormatter(
        parentViewModel.getSettings().formatOptions,
        locale
    )

    val themedResources = ThemedResources(
        getApplication<Application>().applicationContext.resources,
        getApplication<Application>().applicationContext.theme
    )

    val loadingTimer = ConfigurableHolder(19)

    val retryTimer = ConfigurableHolder(10)

    /**
     * Emits only when the consent item changes. It must be declared before screenState, which
     * registers it as a source while initializing.
     */
    val mappedState: LiveData<ContentItem?> = getViewModelFlows().consentState.map { it.consent }.distinctUntilChanged()

    val stateSource = MutableLiveData<EmptyValue>(EmptyValue)

    val screenState: MediatorLiveData<ScreenState> = MediatorLiveData<ScreenState>().apply {
        addSource(parentViewModel.loading.distinctUntilChanged()) { value = buildScreenState() }
        addSource(getViewModelFlows().requestState.map { it.data }.distinctUntilChanged()) { value = buildScreenState() }
        addSource(mappedState) { value = buildScreenState() }
        addSource(getViewModelFlows().requestState.map { it.error != null }.distinctUntilChanged()) { value = buildScreenState() }
        // Unlike the other sources, item lists are not filtered for repeats, so every items update
        // rebuilds the state.
        addSource(getViewModelFlows().itemsState.map { it.items }) { value = buildScreenState() }
        addSource(getViewModelFlows().itemsState.map { it.totalCount }.distinctUntilChanged()) { value = buildScreenState() }
        // Starts at Loading; sources deliver values only while the mediator is observed.
        setValue(ScreenStates.Loading)
    }

    // Disclosure content wins, then errors; otherwise the state follows loading, data and list contents.
    fun buildScreenState(
        isLoading: Boolean = parentViewModel.isLoading(),
        dataLoaded: Boolean = hasData(),
        forceEmptyDisclosure: Boolean = false,
        disclosure: ContentItem? = mappedState.value,
        hasError: Boolean = getError() != null,
        items: List<*>? = getViewModelFlows().itemsState.value!!.items,
        totalCount: Int = getViewModelFlows().itemsState.value!!.totalCount
    ): ScreenState {
        // A non-null disclosure with forceEmptyDisclosure set skips both content branches and
        // falls through to the error and loading checks.
        return if (disclosure != null && !forceEmptyDisclosure) {
            ContentScreenState(disclosure)
        } else if (disclosure == null && forceEmptyDisclosure) {
            ContentScreenState(null)
        } else if (hasError) {
            ScreenStates.Failed
        } else {
            // The defaults dereference itemsState.value with !!, so it must hold a value. For
            // example, not loading, no data, three items and totalCount 10 give
            // ListScreenState(10); an empty list gives Empty; null items stay Loading.
            var state: ScreenState = ScreenStates.Loading
            if (!isLoading) {
                if (dataLoaded) {
                    state = ScreenStates.Loaded
                } else if (items != null) {
                    state = if (items.isEmpty()) ScreenStates.Empty else ListScreenState(totalCount)
                }
            }
            state
        }
    }

    fun hasData(): Boolean {
        val value = getViewModelFlows().requestState.value
        // A response counts only when it has data and no error, so data that arrives with an error
        // is treated as not loaded.
        return value != null && value.data != null && value.error == null
    }

    fun getError(): RequestError? {
        val value = getViewModelFlows().requestState.value
        return value?.error
    }

    fun isConsentMissing(): Boolean {
        // True only after loading ends with no usable data and no consent; consentState must hold
        // a value for the !! read.
        if (!parentViewModel.isLoading() && !hasData()) {
            if (getViewModelFlows().consentState.value!!.consent == null) {
                return true
            }
        }
        return false
    }

    fun getViewModelFlows() = parentViewModel.session.state

}
