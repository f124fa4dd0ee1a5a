/*
 * Simple function descriptor that is never suspend and has no user data. It ignores the overridden
 * descriptors passed to it and answers every copy request with itself, except newCopyBuilder,
 * which builds a FunctionCopyBuilder over this descriptor.
 */
package unnamed

// Function descriptor whose copy operations all return the descriptor itself.
class FakeOverrideDescriptor(
    containingDeclaration: DeclarationNode,
    original: SimpleFunctionBase?,
    annotations: AnnotationSet,
    name: DescriptorName,
    kind: MemberKind,
    source: SourceInfo
) : SimpleFunctionBase(containingDeclaration, original, annotations, name, kind, source) {
    override val isSuspend: Boolean
        get() = false

    override fun getUserData(key: UserDataKey): Any? = null

    override fun createCopy(
        annotations: AnnotationSet,
        kind: MemberKind,
        newOwner: DeclarationNode,
        original: FunctionLike?,
        newName: DescriptorName?,
        source: SourceInfo
    ): FunctionDescriptorBase = this

    /**
     * Overridden descriptors passed in are dropped, so nothing about them is kept on this
     * descriptor.
     */
    override fun recordOverriddenDescriptors(overriddenDescriptors: Collection<*>) {}

    override fun newCopyBuilder(): DescriptorCopyBuilder = FunctionCopyBuilder(this, false)

    /**
     * The copyAsFakeOverride result is discarded; both calls yield this same descriptor.
     */
    override fun copy(newOwner: ClassNode, modality: ModalityKind, visibility: VisibilityKind): CallableMember {
        copyAsFakeOverride(newOwner, modality, visibility)
        return this
    }

    override fun copyAsFakeOverride(
        newOwner: ClassNode,
        modality: ModalityKind,
        visibility: VisibilityKind
    ): SimpleFunctionBase = this
}
