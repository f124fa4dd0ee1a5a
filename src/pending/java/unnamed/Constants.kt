/*
 * Declares an internal singleton object with no members.
 */
package unnamed

internal object Constants
