/*
 * Holds an operating system's name, version and major version as strings. Two instances are equal
 * only when all three strings match.
 */
package unnamed

class OsVersion(
    val name: String,
    val version: String,
    val versionMajor: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OsVersion) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (versionMajor != other.versionMajor) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed in order with multiplier 31, so equal instances always hash equally.
        var result = name.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + versionMajor.hashCode()
        return result
    }

    override fun toString(): String {
        return "Os(name=$name, version=$version, versionMajor=$versionMajor)"
    }
}
