package unnamed

/** Same marker as [UiAction]. */
typealias ViewModelActions = UiAction
