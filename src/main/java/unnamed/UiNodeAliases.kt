/*
 * Exposes Compose's node factory and four node setters, each fetched from UiNodeAccess, under many
 * names so that callers using any of them reach the same value. Every alias getter reads the
 * upper-case property, which asks UiNodeAccess again on each read; nothing is cached here.
 * UiNodeCompanion and UiNodeSetters inherit the whole set, so both offer identical members.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The members of Compose's `ComposeUiNode.Companion` (node constructor and setters) under the
 * names compiled-form code uses; the node-companion placeholders extend it. The node type is
 * Kotlin-internal, so the node receiver is typed `Any?` (see [UiNodeAccess]).
 */
open class UiNodeAliases {
    @get:JvmName("getConstructorUpper") val Constructor: ComposeNodeFactory get() = UiNodeAccess.constructor()
    val CONSTRUCTOR get() = Constructor
    val constructor get() = Constructor
    val nodeConstructor get() = Constructor
    val nodeFactory get() = Constructor
    val factory get() = Constructor
    val b get() = Constructor

    /**
     * The receiver is typed Any? because the node type can't be named here. A fresh lambda comes
     * from UiNodeAccess on every read of this property or any of its aliases.
     */
    @get:JvmName("getSetModifierUpper") val SetModifier: Any?.(Modifier) -> Unit get() = UiNodeAccess.setModifier()
    val SET_MODIFIER get() = SetModifier
    val setModifier get() = SetModifier
    val modifierSetter get() = SetModifier
    val d get() = SetModifier

    @get:JvmName("getSetMeasurePolicyUpper") val SetMeasurePolicy: Any?.(MeasurePolicy) -> Unit get() = UiNodeAccess.setMeasurePolicy()
    val SET_MEASURE_POLICY get() = SetMeasurePolicy
    val setMeasurePolicy get() = SetMeasurePolicy
    val measurePolicySetter get() = SetMeasurePolicy
    val g get() = SetMeasurePolicy

    /**
     * Unlike its neighbours, this one is typed through ComposeNodeSetter rather than a spelled-out
     * extension function type.
     */
    @get:JvmName("getSetCompositeKeyHashUpper") val SetCompositeKeyHash: ComposeNodeSetter get() = UiNodeAccess.setCompositeKeyHash()
    val SET_COMPOSITE_KEY_HASH get() = SetCompositeKeyHash
    val SET_KEY_HASH get() = SetCompositeKeyHash
    val setCompositeKeyHash get() = SetCompositeKeyHash
    val setKeyHash get() = SetCompositeKeyHash
    val setCompoundHash get() = SetCompositeKeyHash
    val keyHashSetter get() = SetCompositeKeyHash
    val i get() = SetCompositeKeyHash

    @get:JvmName("getSetResolvedCompositionLocalsUpper") val SetResolvedCompositionLocals: Any?.(CompositionLocalMap) -> Unit
        get() = UiNodeAccess.setResolvedCompositionLocals()
    val SET_RESOLVED_COMPOSITION_LOCALS get() = SetResolvedCompositionLocals
    /**
     * It needs its own JvmName, since setCompositionLocals below would otherwise share the getter
     * name getSetCompositionLocals.
     */
    @get:JvmName("getSetCompositionLocalsUpper") val SetCompositionLocals get() = SetResolvedCompositionLocals
    val SET_COMPOSITION_LOCALS get() = SetResolvedCompositionLocals
    val SET_LOCAL_MAP get() = SetResolvedCompositionLocals
    val setResolvedCompositionLocals get() = SetResolvedCompositionLocals
    val setCompositionLocals get() = SetResolvedCompositionLocals
    val setCompositionLocalMap get() = SetResolvedCompositionLocals
    val setLocalMap get() = SetResolvedCompositionLocals
    val setLocalValues get() = SetResolvedCompositionLocals
    val setLocals get() = SetResolvedCompositionLocals
    val localMapSetter get() = SetResolvedCompositionLocals
    val f get() = SetResolvedCompositionLocals
}
