/*
 * Declares a fixed table of operator rules, built once when the companion object is initialised.
 * Each group pairs an operator name set with its checks in order, starting with a MemberKind
 * entry, and some groups add one extra check object. The class itself adds no members to
 * MemberDescriptor.
 */
package unnamed

/**
 * Declares nothing of its own beyond the companion table.
 */
abstract class ValidationRules : MemberDescriptor() {

    /**
     * Extra checks attach to index set, equality, and increment/decrement. The component group
     * uses the five-argument constructor, passing nulls in the first and third positions and
     * giving its additional check before the check array.
     */
    companion object {

        /**
         * The table holds nineteen groups. Every group requires memberOrExtension except equality,
         * which requires memberOnly. Index get and set use ParameterCountCheck(1) and (2).
         * Delegate get and set use (2) and (3) with plainParameters and propertyTyped, and
         * delegate provide uses the no-argument ParameterCountCheck. singleParameter appears on
         * membership, both range groups, comparison, and binary and assignment operations.
         * noParameters appears on the three iteration groups, unary operations and components.
         * Result checks sit on membership and hasNext (PredicateResultCheck), comparison
         * (ComparisonResultCheck) and assignment operations (AssignmentResultCheck). Increment and
         * decrement share one group built from a list of two name sets.
         */
        val rules: List<OperatorCheckGroup> = listOf(
            OperatorCheckGroup(
                OperatorNameSet.indexGet, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterCountCheck(1)
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.indexSet, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterCountCheck(2)
                ),
                ExtraOperatorCheck.forIndexSet
            ),
            OperatorCheckGroup(
                OperatorNameSet.delegateGet, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterShapeCheck.plainParameters,
                    ParameterCountCheck(2),
                    ParameterShapeCheck.propertyTyped
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.delegateSet, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterShapeCheck.plainParameters,
                    ParameterCountCheck(3),
                    ParameterShapeCheck.propertyTyped
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.delegateProvide, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterShapeCheck.plainParameters,
                    ParameterCountCheck(),
                    ParameterShapeCheck.propertyTyped
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.invocation,
                arrayOf(MemberKind.memberOrExtension)
            ),
            OperatorCheckGroup(
                OperatorNameSet.membership, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters,
                    PredicateResultCheck.INSTANCE
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.iteration, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.noParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.iterationNext, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.noParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.iterationHasNext, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.noParameters,
                    PredicateResultCheck.INSTANCE
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.rangeClosed, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.rangeOpen, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.equality,
                arrayOf(MemberKind.memberOnly),
                ExtraOperatorCheck.forEquality
            ),
            OperatorCheckGroup(
                OperatorNameSet.comparison, arrayOf(
                    MemberKind.memberOrExtension,
                    ComparisonResultCheck.INSTANCE,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.binaryOperations, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters
                )
            ),
            OperatorCheckGroup(
                OperatorNameSet.unaryOperations, arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.noParameters
                )
            ),
            OperatorCheckGroup(
                listOf(
                    OperatorNameSet.increment,
                    OperatorNameSet.decrement
                ), arrayOf(MemberKind.memberOrExtension),
                ExtraOperatorCheck.forIncDec
            ),
            OperatorCheckGroup(
                OperatorNameSet.assignmentOperations, arrayOf(
                    MemberKind.memberOrExtension,
                    AssignmentResultCheck.INSTANCE,
                    ParameterListCheck.singleParameter,
                    ParameterShapeCheck.plainParameters
                )
            ),
            OperatorCheckGroup(
                null,
                OperatorNameSet.componentPattern,
                null,
                DefaultAdditionalCheck.forComponents,
                arrayOf(
                    MemberKind.memberOrExtension,
                    ParameterListCheck.noParameters
                )
            )
        )
    }
}
