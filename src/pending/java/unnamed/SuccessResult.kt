/*
 * Wraps a data source as a successful result.
 */
package unnamed

class SuccessResult(
    @JvmField
    val dataSource: DataSource,
) : DataResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        // The sources are compared by identity, so two results holding equal but distinct sources
        // are unequal.
        if (dataSource !== other.dataSource) return false
        return true
    }

    override fun hashCode(): Int = dataSource.hashCode()

    override fun toString(): String = "Success(dataSource=$dataSource)"
}
