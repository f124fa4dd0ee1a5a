/*
 * Holds a tracer version string and prints it as Tracer(version=...).
 */
package unnamed

data class TracerVersion(val version: String) {
    override fun toString(): String = "Tracer(version=$version)"
}
