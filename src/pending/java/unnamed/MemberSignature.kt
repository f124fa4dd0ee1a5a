/*
 * Key for a member that is identified by its name and descriptor, with equality and hashing over
 * both fields.
 */
package unnamed

class MemberSignature(
    val name: String,
    val desc: String
) : SignatureKey(18) {

    override fun asString(): String {
        // For example, name "f" and desc "()V" give "f:()V".
        return "$name:$desc"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }
}
