package unnamed

/** Marker of a screen's MVI actions, sent from the UI to its view model. */
interface UiAction
