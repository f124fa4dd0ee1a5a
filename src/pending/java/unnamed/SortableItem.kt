/*
 * Abstract base whose instances must compare with other SortableItems.
 */
package unnamed

abstract class SortableItem : Comparable<SortableItem> {
    companion object
}
