/*
 * Pairs an integer value with a name; equality stays by identity.
 */
package unnamed

class NamedValue(val value: Int, val name: String)
