package unnamed

/** Builds the suspending block that hands [list] to [ListCollectors.collect] together with its scope. */
internal fun listCollector(list: List<*>): suspend CollectorScope.() -> Unit = {
    ListCollectors.collect(list, this)
}
