package unnamed

/**
 * Function bound to [fqName]. With [id] 0 it passes [fqName] to [Annotations.findAnnotation] of
 * the argument; otherwise it tests whether the argument is a non-root name whose parent is [fqName].
 */
class FqNameFilter(
    val fqName: FqName,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (id) {
        // The argument must be Annotations here; another type throws ClassCastException.
        0 -> (p1 as Annotations).findAnnotation(fqName)
        else -> {
            val name = (p1 as FqName)
            // A root name has no parent, so it is rejected before parent() is called.
            !name.isRoot && name.parent() == fqName
        }
    }
}
