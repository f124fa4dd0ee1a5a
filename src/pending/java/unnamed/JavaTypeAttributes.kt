/*
 * Holds the attributes that describe how a Java type is used, with copy and withFlexibility
 * producing changed instances. Equality covers defaultType, usage, flexibility and both flags, but
 * not visitedTypeParameters, so attributes that differ only in visited parameters compare equal.
 */
package unnamed

public class JavaTypeAttributes
constructor(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<*>? = null,
    val defaultType: SimpleType? = null
) {
    // Each parameter defaults to this instance's value, so callers name only the fields they
    // change.
    public fun copy(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: TypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<*>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes =
        JavaTypeAttributes(
            howThisTypeIsUsed,
            flexibility,
            isRaw,
            isForAnnotationParameter,
            visitedTypeParameters,
            defaultType
        )

    public fun withFlexibility(flexibility: TypeFlexibility): JavaTypeAttributes =
        copy(
            flexibility = flexibility
        )

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    // Each step adds 31 times the running value plus the field's hash, which multiplies the
    // running value by 32. With a null defaultType and a usage hash of 2, the result goes from 0
    // to 2, and a flexibility hash of 3 makes it 2+62+3=67.
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    // Unlike equals, the text includes visitedTypeParameters.
    override fun toString(): String =
        "JavaTypeAttributes(" +
                "howThisTypeIsUsed=$howThisTypeIsUsed, " +
                "flexibility=$flexibility, " +
                "isRaw=$isRaw, " +
                "isForAnnotationParameter=$isForAnnotationParameter, " +
                "visitedTypeParameters=$visitedTypeParameters, " +
                "defaultType=$defaultType)"
}
