/*
 * Pairs all supertypes with a supers list that starts with one default entry.
 */
package unnamed

public class SupertypeState(
    val allSupertypes: Collection<*>,
) {
    public var supers: List<*> = ListFactory.singletonList(SupertypeDefaults.DEFAULT)
}
