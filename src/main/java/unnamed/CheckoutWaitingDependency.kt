package unnamed

/** The first constructor argument of `CheckoutWaitingViewModel`: its saved state (`stateHandle`). */
typealias CheckoutWaitingDependency = androidx.lifecycle.SavedStateHandle
