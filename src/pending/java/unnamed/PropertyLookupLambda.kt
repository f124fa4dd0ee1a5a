/*
 * Bundles five two-argument callbacks behind one class, selected by kind. Kinds 0 and 1 look up a
 * property name in one of the context's two maps. Kinds 2 and 3 only cast their Descriptor
 * arguments and return false. Any other kind compares two ValueArgs.
 */
package unnamed

class PropertyLookupLambda(val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val kd = p1 as PropertyContext
                val pa = p2 as PropertyName
                // A missing key gives null, which is what the map returns.
                kd.constantsMap[pa]
            }
            1 -> {
                val kd = p1 as PropertyContext
                val pa = p2 as PropertyName
                kd.propertyMap[pa]
            }
            2 -> {
                val y = p1 as Descriptor
                val y1 = p2 as Descriptor
                // The casts still run, so a non-Descriptor argument throws before false is
                // returned.
                false
            }
            3 -> {
                val y = p1 as Descriptor
                val y1 = p2 as Descriptor
                false
            }
            else -> {
                val y = p1 as ValueArgs
                val y1 = p2 as ValueArgs
                val regex = RegexHolder.regex
                // A null comparison result is treated as equal, that is 0.
                ValueComparer.compare(y, y1) ?: 0
            }
        }
    }
    /**
     * One shared instance exists per kind, so callers reuse these rather than building new ones.
     */
    companion object {
        val constantValueLookup = PropertyLookupLambda(0)
        val propertyValueLookup = PropertyLookupLambda(1)
        val alwaysFalseFirst = PropertyLookupLambda(2)
        val alwaysFalseSecond = PropertyLookupLambda(3)
        val compareLookup = PropertyLookupLambda(4)
    }
}
