/*
 * Packs many small one-argument functions over descriptors and types into one Function1 class,
 * where variant picks the branch that invoke runs. Each branch casts its argument and then maps it
 * to a type, descriptor, name or list, tests it and returns a Boolean, or returns it unchanged as
 * a narrower type. An argument of the wrong type fails with ClassCastException.
 */
package unnamed

/**
 * Variants 0 to 28 each have a branch; any other value runs the final name check.
 */
class LambdaSwitch2(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                var parameter = p1 as ValueParameter
                return TypeSignatures.mapType((parameter as TypedElement).type)
            }
            1 -> {
                var builtIns = p1 as BuiltIns
                return builtIns.primitiveType(PrimitiveKind.BOOLEAN)
            }
            2 -> {
                var builtIns2 = p1 as BuiltIns
                return builtIns2.primitiveType(PrimitiveKind.INT)
            }
            3 -> {
                var builtIns3 = p1 as BuiltIns
                return builtIns3.unitType()
            }
            4 -> {
                var klass = p1 as Class<*>
                return ClassDescriptors.descriptorOf(klass)
            }
            5 -> {
                var descriptor = p1 as String
                // Strings of length 0 or 1 come back unchanged; only longer ones go through
                // StringHelper.wrap with ';' and "L".
                if (descriptor.length > 1) {
                    return StringHelper.wrap(';', "L", descriptor)
                } else {
                    return descriptor
                }
            }
            6 -> {
                var function = p1 as FunctionMember
                // The !! throws NullPointerException when there is no receiver parameter; variant
                // 7 does the same for a missing return type.
                return function.receiverParameter()!!.type
            }
            7 -> {
                var function2 = p1 as FunctionMember
                return function2.returnType!!
            }
            8 -> {
                var type = p1 as UnwrappedType
                return type is SpecialType
            }
            9 -> {
                // A type with no classifier answers false, and the qualified name is built only
                // after the cheaper short-name comparison matches.
                var classifier = ((p1 as UnwrappedType).typeConstructor().classifier() ?: return false)
                if (classifier.name == WellKnownNames.referenceClass.shortName()) {
                    if (DescriptorUtil.qualifiedNameOf(classifier) == WellKnownNames.referenceClass) {
                        return true
                    }
                }
                return false
            }
            10 -> {
                var function = p1 as FunctionMember
                return Hashes.check(DescriptorUtil.relatedElementOf(function))
            }
            11 -> {
                var function3 = p1 as FunctionMember
                var descriptor2 = function3 as SimpleFunctionMember
                // True only for a built-in function that has an overridden member accepted by
                // ValueMapper(descriptor2, 4).
                return BuiltIns.isBuiltIn(descriptor2) &&
                    DescriptorUtil.firstOverriddenMatching(descriptor2, ValueMapper(descriptor2, 4)) != null
            }
            12 -> {
                var function5 = p1 as FunctionMember
                // The answer is true exactly when a built-in function with a special name has an
                // overridden member passing specialNameFilter whose JVM signature is known; any
                // non-null signature sets one of the three kinds, so the kind chosen does not
                // change the result.
                var kind: SpecialSignatureKind? = null
                if (BuiltIns.isBuiltIn(function5)) {
                    var contains = SpecialBuiltinSignatures.specialNames.contains(function5.name)
                    if (contains) {
                        var annotation = DescriptorUtil.firstOverriddenMatching(function5, DescriptorFilters.specialNameFilter)
                        if (annotation != null) {
                            var signature = JvmSignatures.signatureOf(annotation)
                            if (signature != null) {
                                if (SpecialBuiltinSignatures.collectionParameterSignatures.contains(signature)) {
                                    kind = SpecialSignatureKind.ONE_COLLECTION_PARAMETER

                                } else if (MapUtil.valueFor(SpecialBuiltinSignatures.defaultValues, signature) as DefaultValueKind == DefaultValueKind.NULL) {
                                    kind = SpecialSignatureKind.OBJECT_PARAMETER_GENERIC

                                } else {
                                    kind = SpecialSignatureKind.OBJECT_PARAMETER_NON_GENERIC
                                }
                            }
                        }
                        return kind != null

                    }
                }
                return false
            }
            13 -> {
                // Returns a count, not a Boolean.
                return (p1 as OverrideGroup).members.size
            }
            14 -> {
                // Variants 14 to 16 return the argument unchanged after casting, so they act as
                // checked casts.
                return p1 as SimpleFunctionMember
            }
            15 -> {
                return p1 as OverridableMember
            }
            16 -> {
                return p1 as CallableMember
            }
            17 -> {
                return (p1 as DeclarationNode) is CallableMember
            }
            18 -> {
                return (p1 as DeclarationNode) !is SkippedDeclaration
            }
            19 -> {
                return ListUtils.fromIterable((p1 as CallableMember).typeParameters)
            }
            20 -> {
                var classifier = (p1 as UnwrappedType).typeConstructor().classifier()
                // True only for a type parameter owned by an AliasClassifier; a missing classifier
                // answers false.
                if (classifier != null && classifier is TypeParam && classifier.owner() is AliasClassifier) {
                    return true
                }
                return false
            }
            21 -> {
                // A null classifier matches neither check, so it answers false.
                return (p1 as UnwrappedType).typeConstructor().classifier().let { it is AliasClassifier || it is TypeParam }
            }
            22 -> {
                return DescriptorUtil.originalOf(p1 as FunctionMember)
            }
            23 -> {
                return DeclName.of(p1 as String)
            }
            24 -> {
                return (p1 as TypeParam).isMarked().not()
            }
            25 -> {
                // Runs the initializer on every call; nothing here keeps the result.
                return (p1 as LazyHolder).initializer.invoke()
            }
            26 -> {
                // Variants 26 and 27 return the function unchanged after the cast.
                var descriptor3 = p1 as FunctionMember
                return descriptor3
            }
            27 -> {
                var descriptor4 = p1 as FunctionMember
                return descriptor4
            }
            28 -> {
                // Declares the qualified Spliterator name with the standard qualifier in both
                // places and returns Unit, so this variant is used only for its effect.
                var builder = p1 as SignatureBuilder
                var safe = PlatformDefaults.qualify("Spliterator")
                builder.declare(safe, Qualifiers.standard, Qualifiers.standard)
                return Unit
            }
            else -> {
                // A null argument throws IllegalArgumentException; otherwise every name except
                // excludedName answers true.
                var name = p1 as QualifiedName?
                if (name == null) {
                    throw IllegalArgumentException("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor\$1.invoke must not be null")
                }
                return name != KnownQualifiedNames.excludedName
            }
        }
    }

    /**
     * Shared instances for variants 0 to 21. Go by the variant number, not the field name:
     * overriddenCount selects variant 12, which returns a Boolean, and asFunction selects variant
     * 13, which returns a count.
     */
    companion object {
        @JvmField
        val jvmTypeOf: LambdaSwitch2 = LambdaSwitch2(0)

        @JvmField
        val booleanType: LambdaSwitch2 = LambdaSwitch2(1)

        @JvmField
        val intType: LambdaSwitch2 = LambdaSwitch2(2)

        @JvmField
        val unitType: LambdaSwitch2 = LambdaSwitch2(3)

        @JvmField
        val descriptorOf: LambdaSwitch2 = LambdaSwitch2(4)

        @JvmField
        val wrapDescriptor: LambdaSwitch2 = LambdaSwitch2(5)

        @JvmField
        val valueTypeOf: LambdaSwitch2 = LambdaSwitch2(6)

        @JvmField
        val returnTypeOf: LambdaSwitch2 = LambdaSwitch2(7)

        @JvmField
        val isSpecialKind: LambdaSwitch2 = LambdaSwitch2(8)

        @JvmField
        val isBuiltinNamed: LambdaSwitch2 = LambdaSwitch2(9)

        @JvmField
        val isBuiltinWithArgs: LambdaSwitch2 = LambdaSwitch2(10)

        @JvmField
        val mapBuiltinSignature: LambdaSwitch2 = LambdaSwitch2(11)

        @JvmField
        val overriddenCount: LambdaSwitch2 = LambdaSwitch2(12)

        @JvmField
        val asFunction: LambdaSwitch2 = LambdaSwitch2(13)

        @JvmField
        val asWrapper: LambdaSwitch2 = LambdaSwitch2(14)

        @JvmField
        val asCallable: LambdaSwitch2 = LambdaSwitch2(15)

        @JvmField
        val isDeclaration: LambdaSwitch2 = LambdaSwitch2(16)

        @JvmField
        val isNotSpecial: LambdaSwitch2 = LambdaSwitch2(17)

        @JvmField
        val hasTypeParameters: LambdaSwitch2 = LambdaSwitch2(18)

        @JvmField
        val typeParameterList: LambdaSwitch2 = LambdaSwitch2(19)

        @JvmField
        val isTypeAliasParameter: LambdaSwitch2 = LambdaSwitch2(20)

        @JvmField
        val isClassOrTypeParameter: LambdaSwitch2 = LambdaSwitch2(21)

    }
}
