/*
 * Loads the members of the owner's class for the stored proto and kind whenever invoked, looking
 * the class up by the context's classId on every call. If that lookup yields null, it returns
 * EmptyResultList.INSTANCE without calling the member deserializer.
 */
package unnamed

class MemberListProvider(
    val owner: MemberContext,
    val proto: ProtoMessage,
    val kind: MemberKind,
    val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Index 0 loads through the iterable loader; any other index uses the list loader.
        if (this.index != 0) {
            val clazz = this.owner.findClass(this.owner.context.classId)
            return clazz?.let {
                this.owner.context.components.memberDeserializer.loadMembers(
                    it,
                    this.proto,
                    this.kind
                )
            }
                ?: EmptyResultList.INSTANCE
        }
        val clazz2 = this.owner.findClass(this.owner.context.classId)
        return clazz2?.let {
            // The iterable result is passed through ListUtils.toList before being returned.
            ListUtils.toList(
                this.owner.context.components.memberDeserializer.loadMembersIterable(
                    it,
                    this.proto,
                    this.kind
                )
            )
        }
            ?: EmptyResultList.INSTANCE
    }
}
