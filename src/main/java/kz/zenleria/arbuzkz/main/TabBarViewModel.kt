/*
 * User, basket and start-up data flow in here and leave as flows the tab bar host collects. The
 * user flow fans out into per-field flows. The basket count and the profile badge become a badge
 * map, which joins the current tab and the friend flag in bottomNavigationState. Navigation
 * requests go through a buffered shared flow with one collector, started in init. The version
 * check, basket load and rating lookup run as separate coroutines, and their results are kept in
 * replay-1 shared flows, so a UI that subscribes late still gets the last value.
 */
package kz.zenleria.arbuzkz.main

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.BuildConfig
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketQuantitiesFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketQuantityMessageFlowUseCase
import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.featureToggle.ToggleKeys
import kz.zenleria.arbuzkz.core.network.Environment
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet
import kz.zenleria.arbuzkz.main.domain.usecase.CheckVersionUseCase
import kz.zenleria.arbuzkz.main.entity.NotificationBottomSheetType
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderRateIDForNPSUseCase
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.arbuzkz.welcome.ui.OnboardingViewModel
import unnamed.BottomSheetPriority
import unnamed.QueuedBottomSheetManager
import unnamed.Router
import com.github.terrakok.cicerone.Screen

/**
 * State of the tab bar host: the selected tab, the badges and the friend flag of the bottom bar
 * ([bottomNavigationState]), the start-up checks (app version, feature toggles, the order to rate,
 * the environment in use) and the notification prompt after onboarding.
 */
class TabBarViewModel(
    private val router: Router,
    private val getUserUseCase: GetUserUseCase,
    val onBoardingManager: OnBoardingManager,
    private val checkVersionUseCase: CheckVersionUseCase,
    private val getBasketQuantitiesFlowUseCase: GetBasketQuantitiesFlowUseCase,
    private val getBasketQuantityMessageFlowUseCase: GetBasketQuantityMessageFlowUseCase,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val getOrderRateIDForNPSUseCase: GetOrderRateIDForNPSUseCase,
    private val environmentKit: EnvironmentKit,
    private val queuedBottomSheetManager: QueuedBottomSheetManager,
    private val fetchBasketUseCase: FetchBasketUseCase,
) : ViewModel() {

    /** The update sheet's content: a critical one can't be dismissed. */
    @Parcelize
    data class UpdateAlert(
        val title: String,
        val message: String,
        val isCritical: Boolean,
    ) : Parcelable

    /**
     * The single user flow that every per-user flow below is derived from.
     */
    private val userFlow = getUserUseCase.invokeFlow()

    /**
     * distinctUntilChanged drops repeated values, so collectors react only when the authorized
     * state flips, not on every user update.
     */
    val isAuthorizedFlow: Flow<Boolean> = TabBarViewModelSpecialInlinedMapClosure5(userFlow).distinctUntilChanged()
    val userNameFlow: Flow<String> = TabBarViewModelSpecialInlinedMapClosure6(userFlow)
    val userIdFlow: Flow<String> = TabBarViewModelSpecialInlinedMapClosure3(userFlow)
    val userEmailFlow: Flow<String> = TabBarViewModelSpecialInlinedMapClosure10(userFlow)
    /**
     * Also deduplicated; it feeds bottomNavigationState, so an unchanged flag does not rebuild the
     * navigation state.
     */
    val isFriendFlow: Flow<Boolean> = TabBarViewModelSpecialInlinedMapClosure4(userFlow).distinctUntilChanged()
    val addressesCountFlow: Flow<Int> = TabBarViewModelSpecialInlinedMapClosure8(userFlow)
    val dateOfBirthFlow: Flow<String> = TabBarViewModelSpecialInlinedMapClosure9(userFlow)
    val isBirthdayThisMonthFlow: Flow<Boolean> = TabBarViewModelSpecialInlinedMapClosure7(userFlow)

    /**
     * Starts on TabHome, the same tab as the initial value of bottomNavigationState.
     */
    private val _currentTab = MutableStateFlow(TabBarItems.TabHome)
    val currentTab: StateFlow<TabBarItems> = _currentTab.asStateFlow()

    /** Number of the basket's lines, shown on the basket tab. */
    val basketBadgeFlow: Flow<Int> =
        TabBarViewModelSpecialInlinedMapClosure(getBasketQuantitiesFlowUseCase().filterNotNull())

    /**
     * Written only by setProfileBadge; a count of 0 or less puts no profile entry in badgesFlow.
     */
    private val _profileBadge = MutableStateFlow(0)
    val profileBadgeFlow: Flow<Int> = _profileBadge.asStateFlow()

    /**
     * The basket count becomes an eagerly started StateFlow that begins at 0, so combine can emit
     * before the basket has loaded. Only positive counts enter the map, and a tab missing from the
     * map shows no badge. Example: basket 3 and profile 0 give {TabBasket=3}; basket 0 and profile
     * 2 give {TabProfile=2}.
     */
    private val badgesFlow: Flow<Map<TabBarItems, Int>> =
        combine(basketBadgeFlow.stateIn(viewModelScope, SharingStarted.Eagerly, 0), _profileBadge) { basket, profile ->
            buildMap {
                if (basket > 0) put(TabBarItems.TabBasket, basket)
                if (profile > 0) put(TabBarItems.TabProfile, profile)
            }
        }

    /**
     * Shared eagerly, so value can be read before any UI collects. combine emits only after all
     * three sources have emitted once; until then the initial state (home tab, no badges, not a
     * friend) stays.
     */
    val bottomNavigationState: StateFlow<BottomNavigationState> =
        combine(_currentTab, badgesFlow, isFriendFlow, TabBarViewModelBottomNavigationStateClosure())
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                BottomNavigationState(TabBarItems.TabHome, emptyMap(), false),
            )

    /**
     * replay = 1 keeps the last alert for a collector that subscribes after the check has
     * finished, for example a recreated screen. Each new collector gets it again.
     */
    private val _updateAlert = MutableSharedFlow<UpdateAlert>(replay = 1)
    val updateAlertFlow: Flow<UpdateAlert> = _updateAlert.asSharedFlow()

    /**
     * Emitted at most once, only for an authorized user whose lookup succeeds; replayed to late
     * collectors.
     */
    private val _rateId = MutableSharedFlow<String>(replay = 1)
    val rateIdFlow: Flow<String> = _rateId.asSharedFlow()

    /**
     * Holds the environment type name; never emitted in production.
     */
    private val _environment = MutableSharedFlow<String>(replay = 1)
    val environmentFlow: Flow<String> = _environment.asSharedFlow()

    /** Shortcuts are offered to signed-in users. */
    val shortcutsFlow: Flow<Boolean> = isAuthorizedFlow

    /**
     * Emitted once for each successful version check, with the value read from the toggle store.
     */
    private val _appIconName = MutableSharedFlow<String>(replay = 1)
    /** The launcher icon the backend asks for (the AppIconName toggle), after each version check. */
    val appIconNameFlow: Flow<String> = _appIconName.asSharedFlow()

    val basketQuantitiesMessageFlow: Flow<String> = getBasketQuantityMessageFlowUseCase().filterNotNull()

    /**
     * Eight slots with DROP_OLDEST mean tryEmit never suspends. Once eight screens are waiting for
     * the collector, each new one pushes out the oldest.
     */
    private val screens = MutableSharedFlow<Screen>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // The only collector of screens: each screen emitted by navigate is handed, in order, to
        // TabBarViewModelClosure2x1, which is built with the router.
        viewModelScope.launch { screens.collect(TabBarViewModelClosure2x1(router)) }
        // Each start-up job runs in its own coroutine, so a slow version check does not hold up
        // the basket load or the rating lookup.
        viewModelScope.launch { checkVersion() }
        // The cart of this session, loaded once at start (the home banners and shelves wait for it).
        viewModelScope.launch { fetchBasketUseCase() }
        viewModelScope.launch { fetchOrderToRate() }
        // Only non-production environments are published, by their type name. tryEmit succeeds
        // even with no collector yet, because the replay slot keeps the value.
        environmentKit.currentEnvironment.takeIf { it.type != Environment.Type.Production }?.let {
            _environment.tryEmit(it.type.name)
        }
        // Asked once onboarding is over (it sends this result), not at every start.
        router.setResultListener(OnboardingViewModel.ON_BOARDING_FINISH_KEY) {
            // The onboarding manager decides whether the prompt is due; when it says no, the
            // result is ignored.
            if (onBoardingManager.shouldShowNotificationPermission()) {
                // TabBarViewModelClosure3x1 gets this view model and runs in viewModelScope.
                viewModelScope.launch(block = TabBarViewModelClosure3x1(this))
            }
        }
    }

    fun onTabSelected(tab: TabBarItems) {
        _currentTab.value = tab
    }

    /**
     * Any count at or below zero removes the profile badge; see badgesFlow.
     */
    fun setProfileBadge(count: Int) {
        _profileBadge.value = count
    }

    /** Opens [screen] through the app router. */
    fun navigate(screen: Screen) {
        // tryEmit returns at once, so this can be called from plain UI callbacks without a
        // coroutine.
        screens.tryEmit(screen)
    }

    /**
     * Runs the use case in viewModelScope and returns the launched Job, so the caller may join or
     * cancel it.
     */
    fun addToBasket(bundleId: String, source: Source) = viewModelScope.launch {
        addToBasketUseCase(bundleId, source)
    }

    /**
     * Queued at HIGH priority; the queue manager, not this call, decides when the sheet appears
     * relative to other queued sheets.
     */
    fun showNotificationBottomSheet() {
        queuedBottomSheetManager.enqueue(
            HomeScreens.NotificationPermissionScreen(
                NotificationBottomSheet.Args(NotificationBottomSheetType.NotificationAfterOnboarding),
            ),
            BottomSheetPriority.HIGH,
        )
    }

    /** The user's subscription changed: [onUpdated] runs once the backend has had time to catch up. */
    fun onSubscriptionUpdated(onUpdated: () -> Unit) = viewModelScope.launch {
        // Suspends for the delay. If the view model is cleared first, viewModelScope is cancelled
        // and onUpdated never runs.
        delay(SUBSCRIPTION_UPDATE_DELAY)
        onUpdated()
    }

    /**
     * Asks the backend whether this version may still be used: an incompatible one gets a
     * critical update sheet, an outdated one an optional one; the feature toggles that come with
     * the answer are stored.
     */
    private suspend fun checkVersion() {
        // On failure nothing happens: no toggles are stored, and neither an icon name nor an alert
        // is emitted.
        checkVersionUseCase(BuildConfig.VERSION_NAME).onSuccess { check ->
            FeatureToggleStore.updateAllDate(check.featureToggles)
            // Read after updateAllDate, so the icon name comes from the toggles just received.
            _appIconName.emit(FeatureToggleStore.getString(ToggleKeys.AppIconName))
            // Examples: compatible=false gives a critical alert whatever update says;
            // compatible=true with update=true gives an optional one; compatible=true with
            // update=false gives none.
            if (!check.compatible || check.update) {
                _updateAlert.emit(UpdateAlert(check.title, check.message, isCritical = !check.compatible))
            }
        }
    }

    private suspend fun fetchOrderToRate() {
        // Checks the user once, at start; for a guest the rating lookup is skipped and rateIdFlow
        // never emits.
        if (!getUserUseCase().isAuthorized()) return
        // A failed lookup emits nothing.
        getOrderRateIDForNPSUseCase().onSuccess { _rateId.emit(it) }
    }

    private companion object {
        /**
         * Milliseconds, as delay takes them: five seconds.
         */
        const val SUBSCRIPTION_UPDATE_DELAY = 5000L
    }
}
