/*
 * Holds a logger's name, optional thread name and version, with value equality over all three
 * fields and a matching hash.
 */
package unnamed

class LoggerInfo(
    @JvmField val name: String,
    @JvmField val threadName: String?,
    @JvmField val version: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoggerInfo) {
            return false
        }
        val u = other as LoggerInfo
        return name == u.name && threadName == u.threadName && version == u.version
    }

    override fun hashCode(): Int {
        // A null threadName contributes 0 to the hash.
        return (name.hashCode() * 31 + (threadName?.hashCode() ?: 0)) * 31 + version.hashCode()
    }

    override fun toString(): String {
        return "Logger(name=$name, threadName=$threadName, version=$version)"
    }
}
