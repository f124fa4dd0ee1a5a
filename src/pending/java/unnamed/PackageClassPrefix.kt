package unnamed

/**
 * `PackageClassPrefix` builds numbered simple-name identifiers for classes in a package.
 *
 * ## Example ##
 *
 * For the package `packageA.packageB` and the prefix `MyClassPrefix`:
 *
 * ```kotlin
 * ref.identifierFor(0) == SimpleName.identifier("MyClassPrefix0")
 * ref.identifierFor(2) == SimpleName.identifier("MyClassPrefix2")
 * ref.toString() == "packageA.packageB.MyClassPrefixN"
 * ```
 */
abstract class PackageClassPrefix(
    val packageFqName: QualifiedName,
    val classNamePrefix: String
) {
    /**
     * Plain concatenation, so prefix "Item" and index 12 give "Item12"; negative indexes give
     * "Item-12".
     */
    fun identifierFor(i: Int): SimpleName = SimpleName.identifier("$classNamePrefix$i")

    /**
     * Final so every subclass prints the same pattern, with a literal N standing for the index.
     */
    final override fun toString(): String {
        val prefix = "$classNamePrefix"

        return buildString {
            append(packageFqName)
            append('.')
            append(prefix)
            append('N')
        }
    }
}
