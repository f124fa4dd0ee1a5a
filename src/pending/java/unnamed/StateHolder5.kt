/*
 * Holds a single immutable KoinInstance reference and has no behaviour.
 */
package unnamed

class StateHolder5(
    val state: KoinInstance
)
