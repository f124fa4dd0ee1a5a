package unnamed

/** Marker of a screen's one-shot UI events (sealed *Event classes implement it). */
interface UiEvent
