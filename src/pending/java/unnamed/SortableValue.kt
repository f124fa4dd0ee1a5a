package unnamed

/**
 * Base for values that can be ordered against each other.
 */
abstract class SortableValue : Comparable<SortableValue> {
    /**
     * Empty companion, present so extensions can be declared on it.
     */
    companion object
}
