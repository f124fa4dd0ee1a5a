package unnamed

/** Same marker as [UiAction]. */
typealias OrderSuccessScope = UiAction
