/*
 * Holds a user's id, name and email, plus extra properties. Equality is by value over all four
 * fields, and nulls are allowed in the three strings.
 */
package unnamed

class UserRecord(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val additionalProperties: Map<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRecord) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (additionalProperties != other.additionalProperties) return false
        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31, and a null field adds 0, so the
     * hash agrees with equals.
     */
    override fun hashCode(): Int = (((id?.hashCode() ?: 0) * 31 + (name?.hashCode() ?: 0)) * 31 + (email?.hashCode() ?: 0)) * 31 + additionalProperties.hashCode()

    override fun toString(): String = "Usr(id=$id, name=$name, email=$email, additionalProperties=$additionalProperties)"

    companion object {
        /**
         * Lists only the three named fields, not additionalProperties.
         */
        @JvmField
        val FIELD_NAMES = arrayOf("id", "name", "email")
    }
}
