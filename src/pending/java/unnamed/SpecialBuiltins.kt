/*
 * Finds the overridden function that carries one of the special builtin names, rejecting functions
 * whose own name is not special.
 */
package unnamed

abstract class SpecialBuiltins : BuiltinsBase() {

  companion object {
    @JvmStatic
    fun findSpecialBuiltin(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
      val name: Name = (functionDescriptor as DeclarationDescriptor).name
      if (!name.isSpecialName()) {
        return null
      }

      // Walks the override chain with the hasSpecialName check and returns null when nothing
      // matches.
      return DescriptorUtils.firstOverridden(functionDescriptor, SpecialBuiltinChecks.hasSpecialName) as FunctionDescriptor?
    }

    @JvmStatic
    fun Name.isSpecialName(): Boolean {
      return BuiltinsBase.specialNames.contains(this)
    }

    @JvmField
    val flags: Int = 0
  }
}
