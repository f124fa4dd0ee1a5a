/*
 * Resolves descriptors for the resolver's context and picks its behaviour by kind. Kinds 0 and 1
 * turn an integer into a class id through the context's name table. Kind 0 hands local ids to
 * deserializeClass and looks up all other ids in the module. Kind 1 returns only non-local classes
 * that are AliasDescriptor. Any other kind resolves a TypeKey against the type table.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ClassLookupFunction(
    val resolver: ClassResolver,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val ctx = resolver.context
        when (kind) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                val g = ClassIds.classIdOf(ctx.nameTable as NameTable, intValue)
                val components = ctx.components as ResolverComponents
                return when {
                    g.isLocal -> components.deserializeClass(g)
                    else -> ProgressIndicators.findClass(components.moduleDescriptor, g)
                }
            }
            1 -> {
                val intValue = (p1 as Number).toInt()
                val g = ClassIds.classIdOf(ctx.nameTable as NameTable, intValue)
                return when {
                    // A local id gives null here rather than being deserialized as in kind 0.
                    g.isLocal -> null
                    else -> {
                        val moduleDescriptor = (ctx.components as ResolverComponents).moduleDescriptor
                        // The safe cast gives null when the class is missing or is not an alias.
                        ProgressIndicators.findClass(moduleDescriptor, g) as? AliasDescriptor
                    }
                }
            }
            else -> return ScopeExtensions.resolve(p1 as TypeKey, ctx.typeTable as TypeTable)
        }
    }
}
