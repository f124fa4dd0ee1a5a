/*
 * Supplies one synthetic "clone" function for the containing class: protected, open, with no
 * parameters, returning the built-ins Any type, and with the class itself as dispatch receiver.
 */
package unnamed

class CloneFunctionProvider(
    storageManager: StorageManager, klass: ClassDescriptor
) : FunctionDescriptorBase(storageManager, klass) {
    /**
     * The getter builds a fresh descriptor on every read, so repeated reads never return the same
     * instance.
     */
    override val cloneDescriptors: List<JSFunctionDescriptor> get() {
        val descriptorImpl = JSFunctionDescriptorImpl.create(containingClass,
            cloneName, CallableKind.DECLARATION, SourceElement.NO_SOURCE)

        val visibility = VisibilityUtil.PROTECTED
        val modality = Modality.OPEN

        descriptorImpl.initialize(null, containingClass.thisAsReceiverParameter, emptyList(), emptyList(),
            emptyList(), AnnotationResolver.builtInsOf(containingClass).anyType, modality, visibility)

        return listOf(descriptorImpl)
    }
    companion object {
        val cloneName: Name = Name.identifier("clone")
    }
}
