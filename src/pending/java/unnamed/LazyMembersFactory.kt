/*
 * Deferred loader that, when invoked, passes its stored arguments to the owning module's member
 * loader and returns the loaded members as a list.
 */
package unnamed

class LazyMembersFactory(
    val owner: ModuleContext,
    val nameResolver: AnalyticsEvent,
    val callable: CallableDescriptor,
    val memberKind: MemberKind,
    val index: Int,
    val proto: ProtoMessage
) : Function0<List<DeclarationDescriptor>> {
    override fun invoke(): List<DeclarationDescriptor> {
        // Throws ClassCastException if the module's container is not a KDeclarationContainerImpl.
        val component: KDeclarationContainerImpl=owner.components.container as KDeclarationContainerImpl
        val members = component.memberLoader.loadMembers(nameResolver, callable, memberKind, index, proto)
        return members.toList()
    }
}
