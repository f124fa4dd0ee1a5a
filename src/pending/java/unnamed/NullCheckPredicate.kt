package unnamed

internal object NullCheckPredicate : Function1<Any?, Boolean> {
    /**
     * Uses identity comparison, so only a real null returns true.
     */
    override operator fun invoke(value: Any?): Boolean = value === null
}
