/*
 * Describes a declaration rebuilt from serialized proto data, handing its modifier flags to
 * BaseDescriptor with an empty source. The proto, name table, type table, version requirements and
 * container stay attached to the instance, so each copy can carry them over.
 */
package unnamed

class DeserializedDescriptor(
    containingDeclaration: Declaration,
    original: OriginalDescriptor?,
    annotations: Annotations,
    modality: ModalityKind,
    visibility: VisibilityLevel,
    isExpect: Boolean,
    name: DeclarationName,
    kind: DescriptorKind,
    isInline: Boolean,
    isTailrec: Boolean,
    isExternal: Boolean,
    isDelegated: Boolean,
    isVar: Boolean,
    override val proto: DeclarationProto,
    override val nameResolver: NameTable,
    override val typeTable: ValueHolder,
    val versionRequirementTable: VersionRequirementTable,
    override val container: DescriptorContainer?
): BaseDescriptor(
    containingDeclaration,
    original,
    annotations,
    modality,
    visibility,
    isExpect,
    name,
    kind,
    SourceInfo.EMPTY,
    isInline,
    isTailrec,
    isVar,
    isExternal,
    isDelegated,
), DeserializedMember {
    /**
     * Reads the external flag from proto.flags, not from the isExternal constructor argument, so
     * the proto decides the answer.
     */
    override fun isExternal(): Boolean = Helpers.readFlag(ProtoFlags.EXTERNAL, proto.flags, "get(...)")

    /**
     * A copy replaces only the owner, modality, visibility, original, kind and name. The proto,
     * tables and container are shared, and isExternal() feeds the proto's flag into the new
     * instance.
     */
    override fun createCopy(
        newOwner: Declaration,
        newModality: ModalityKind,
        newVisibility: VisibilityLevel,
        original: OriginalDescriptor?,
        kind: DescriptorKind,
        newName: DeclarationName
    ): BaseDescriptor = DeserializedDescriptor(
        newOwner, original, annotations, newModality, newVisibility, isExpect,
        newName, kind, isInline, isTailrec, isExternal(), isDelegated, isVar,
        proto, nameResolver, typeTable, versionRequirementTable, container
    )

}
