package unnamed

/** Same marker as [UiAction]: the base of screen actions (filter actions, checkout payment actions). */
typealias ViewAction = UiAction
