package unnamed

/** Marker the app puts on the `map()` functions of its API models. */
annotation class Mapping
