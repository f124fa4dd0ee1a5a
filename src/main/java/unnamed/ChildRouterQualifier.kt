/*
 * A Koin qualifier object whose string value names the child navigator holder's definition.
 */
package unnamed

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

/** Koin qualifier of the child Cicerone's navigator holder. */
object ChildRouterQualifier : Qualifier {
    /**
     * Koin keys definitions by this string, so any qualifier with the same value refers to the
     * same definition.
     */
    override val value: QualifierValue = "ChildRouter"
}
