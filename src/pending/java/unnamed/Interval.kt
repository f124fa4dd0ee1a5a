/*
 * Holds an interval's start text and an end that may be null.
 */
package unnamed

class Interval(
    val intervalStart: String,
    val end: String?,
)
