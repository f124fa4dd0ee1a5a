/*
 * Keeps a ViewModelFlows state and updates it by running each action through a dispatcher, then
 * handing the result to every reducer. The dispatcher is DirectDispatcher when there are no
 * middlewares, otherwise a MiddlewareDispatcher that is given the store itself. A reducer's mode
 * decides which result types it reacts to: token results, results and details, errors, refresh
 * start, refresh completion, or session and card binding results. Reducers write into the holders
 * of one shared state object in list order, so later reducers see earlier writes.
 */
package unnamed

class Store2(initial: ViewModelFlows, reducers: List<*>, middlewares: List<*>) : LiveDataObservable(), StoreApi {
    @JvmField
    val middlewares: List<*>
    @JvmField
    val reducers: List<*>
    @JvmField
    var state: ViewModelFlows

    fun dispatch(action: StoreAction) {
        val current = state
        // A new dispatcher is built on every call, and it receives the state as it was before any
        // reducer runs.
        val result = (if (middlewares.size == 0) DirectDispatcher(3) else MiddlewareDispatcher(this, 0, 4)).dispatch(current, action)
        // Every reducer receives the same result. A result that no reducer's mode handles leaves
        // the state untouched, and two reducers with the same mode would apply it twice.
        for (reducer in reducers) {
            when ((reducer as Reducer).mode) {
                0 -> {
                    if (result is TokenRequested) {
                        val token = current.tokenState.value!! as TokenState
                        current.tokenState.value = TokenState.copyWithPending(token, true)
                    } else if (result is TokenReceived) {
                        // A bare !! read stores nothing, but it throws NullPointerException when
                        // the holder is empty, before the new value is written. The same pattern
                        // recurs in the other branches.
                        current.tokenState.value!!
                        current.tokenState.value = TokenState(result.token, false)
                    } else if (result is TokenRenewed) {
                        current.tokenState.value!!
                        val token = TokenState(result.token, false)
                        // TokenRenewed and TokenCleared both reset the session list, result holder
                        // and card binding together with the token in a single updateWithDefaults
                        // call.
                        val sessionList = SessionListState.copy(current.sessionList.value!! as SessionListState, null, 0, false, 2)
                        current.resultHolder.value!!
                        val resultHolder = ResultHolder(null, null)
                        current.cardBinding.value!!
                        ViewModelFlows.updateWithDefaults(current, null, sessionList, token, null, resultHolder, CardBindingValue(null, null), 9)
                    } else if (result is TokenUnchanged) {
                        // leaves the state as it is
                    } else if (result is TokenRequestFailed) {
                        val token = current.tokenState.value!! as TokenState
                        current.tokenState.value = TokenState.copyWithPending(token, false)
                    } else if (result is TokenCleared) {
                        current.tokenState.value!!
                        val token = TokenState("", false)
                        val sessionList = SessionListState.copy(current.sessionList.value!! as SessionListState, null, 0, false, 2)
                        current.resultHolder.value!!
                        val resultHolder = ResultHolder(null, null)
                        current.cardBinding.value!!
                        ViewModelFlows.updateWithDefaults(current, null, sessionList, token, null, resultHolder, CardBindingValue(null, null), 9)
                    }
                }

                1 -> {
                    if (result is ResultReceived) {
                        current.resultHolder.value!!
                        current.resultHolder.value = ResultHolder(result.result, null)
                    } else if (result is ResultDetailReceived) {
                        // The detail is stored next to the result already held, and that result
                        // stays unchanged.
                        val holder = current.resultHolder.value!! as ResultHolder
                        val detail = result.detail
                        current.resultHolder.value = ResultHolder(holder.result, detail)
                    }
                }

                2 -> {
                    // An error writes six holders at once: it stores the error, copies the session
                    // list, sets the token's pending flag to false, drops the detail but keeps the
                    // result, clears the flag that RefreshStarted sets, and empties the card
                    // binding.
                    if (result is ErrorRaised) {
                        current.errorCarrier.value!!
                        val errorCarrier = ErrorCarrier(result.error)
                        val sessionList = SessionListState.copy(current.sessionList.value!! as SessionListState, null, 0, false, 3)
                        val token = TokenState.copyWithPending(current.tokenState.value!! as TokenState, false)
                        val holder = current.resultHolder.value!! as ResultHolder
                        val resultHolder = ResultHolder(holder.result, null)
                        val refresh = current.refreshState.value!! as RefreshState
                        val refreshState = RefreshState(refresh.info, false)
                        current.cardBinding.value!!
                        current.update(errorCarrier, sessionList, token, refreshState, resultHolder, CardBindingValue(null, null))
                    } else if (result is ErrorCleared) {
                        // ErrorCleared empties the result holder and card binding, clears the
                        // refresh flag and copies the session list, without building a new error
                        // carrier.
                        current.resultHolder.value!!
                        val resultHolder = ResultHolder(null, null)
                        val refresh = current.refreshState.value!! as RefreshState
                        val refreshState = RefreshState(refresh.info, false)
                        val sessionList = SessionListState.copy(current.sessionList.value!! as SessionListState, null, 0, false, 3)
                        current.cardBinding.value!!
                        ViewModelFlows.updateWithDefaults(current, null, sessionList, null, refreshState, resultHolder, CardBindingValue(null, null), 5)
                    } else if (result is ErrorDismissed) {
                        // ErrorDismissed replaces the error with ErrorCarrier(null) and also
                        // empties the result holder and card binding.
                        current.errorCarrier.value!!
                        val errorCarrier = ErrorCarrier(null)
                        current.resultHolder.value!!
                        val resultHolder = ResultHolder(null, null)
                        current.cardBinding.value!!
                        ViewModelFlows.updateWithDefaults(current, errorCarrier, null, null, null, resultHolder, CardBindingValue(null, null), 14)
                    }
                }

                3 -> {
                    if (result is RefreshStarted) {
                        // RefreshStarted sets the refresh flag to true and writes a session list
                        // copy in the same call.
                        val sessionList = SessionListState.copy(current.sessionList.value!! as SessionListState, null, 0, true, 3)
                        val refresh = current.refreshState.value!! as RefreshState
                        ViewModelFlows.updateWithDefaults(current, null, sessionList, null, RefreshState(refresh.info, true), null, null, 53)
                    }
                }

                4 -> {
                    if (result is RefreshCompleted) {
                        current.refreshState.value!!
                        // Completion stores the new info and sets the refresh flag back to false.
                        current.refreshState.value = RefreshState(result.info, false)
                    }
                }

                else -> {
                    if (result is SessionsRequested) {
                        // With refresh set, the session list and refresh flag are updated the same
                        // way as for RefreshStarted. Without it, only the session list copy is
                        // written.
                        if (result.refresh) {
                            val sessionList = SessionListState.copy(SessionParser.sessionListOf(current), null, 0, true, 3)
                            val refresh = current.refreshState.value!! as RefreshState
                            ViewModelFlows.updateWithDefaults(current, null, sessionList, null, RefreshState(refresh.info, true), null, null, 53)
                        } else {
                            current.setSessionList(SessionListState.copy(SessionParser.sessionListOf(current), null, 0, true, 3))
                        }
                    } else if (result is SessionsLoaded) {
                        SessionParser.sessionListOf(current)
                        val sessions = result.sessions
                        // SessionsLoaded always uses index 0, while SessionsLoadedAt takes its
                        // index from the result.
                        current.setSessionList(SessionListState(0, sessions, false))
                    } else if (result is SessionsLoadedAt) {
                        SessionParser.sessionListOf(current)
                        val sessions = result.sessions
                        current.setSessionList(SessionListState(result.index, sessions, false))
                    } else if (result is SessionSelected) {
                        val sessionList = SessionParser.sessionListOf(current)
                        val sessions = SessionParser.sessionListOf(current).sessions
                        // The index is the position of the first session whose id equals
                        // result.id, or -1 when the list is null or has no match. For example, ids
                        // a, b and c with id b give 1, and duplicate ids resolve to the first one.
                        var index = -1
                        if (sessions != null) {
                            var position = 0
                            for (session in sessions as List<ViewEvent>) {
                                if (session.id.equals(result.id)) {
                                    index = position
                                    break
                                }
                                position++
                            }
                        }
                        current.setSessionList(SessionListState.copy(sessionList, null, index, false, 5))
                    } else if (result is CardBindingSelected) {
                        current.cardBinding.value!!
                        current.cardBinding.value = CardBindingValue(result.binding, null)
                    } else if (result is CardBindingReset) {
                        current.cardBinding.value!!
                        ViewModelFlows.updateWithDefaults(current, null, null, null, null, null, CardBindingValue(null, null), 31)
                    } else if (result is SessionsReloading) {
                        current.setSessionList(SessionListState.copy(SessionParser.sessionListOf(current), null, 0, true, 3))
                    } else if (result is SessionAdded) {
                        val sessions = SessionParser.sessionListOf(current).sessions
                        // Without an existing list, a one-element list holding the new session is
                        // used.
                        val list = if (sessions != null) {
                            ListUtils.plus(result.session, sessions as Collection<*>)
                        } else {
                            ClassListFactory.listOf(result.session)
                        }
                        current.setSessionList(SessionListState.copy(SessionParser.sessionListOf(current), list, 0, false, 2))
                    } else if (result is CardBindingUriReceived) {
                        val binding = current.cardBinding.value!! as CardBindingValue
                        val uri = result.uri
                        // This keeps the selected binding and replaces only its uri.
                        current.cardBinding.value = CardBindingValue(binding.binding, uri)
                    } else if (result is CardBindingUriCleared) {
                        val binding = current.cardBinding.value!! as CardBindingValue
                        current.cardBinding.value = CardBindingValue(binding.binding, null)
                    } else if (result is CardBindingDismissed || result == TypeCheckerAdapter.dismissAction) {
                        current.cardBinding.value!!
                        current.cardBinding.value = CardBindingValue(null, null)
                    }
                }
            }
        }
        // This reassigns the same object dispatch started with, since all changes were already
        // made through its holders.
        state = current
    }

    /**
     * The initial state and both lists are stored as given; no copy is made here.
     */
    init {
        state = initial
        this.reducers = reducers
        this.middlewares = middlewares
    }
}
