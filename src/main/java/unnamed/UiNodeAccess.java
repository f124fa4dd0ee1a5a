/*
 * Returns ComposeUiNode.Companion's node constructor and four setters as raw Function0 and
 * Function2 values typed on Object. Callers that build a layout node by hand call the constructor,
 * then invoke the setters with that node and a value. The casts are unchecked, so a value of the
 * wrong type fails with a ClassCastException only when the function runs.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose's `ComposeUiNode.Companion` constructor and setters. The interface is Kotlin-internal
 * (published for the inlined `Layout`), so compiled-form code reaches it from Java, typed without
 * the node class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class UiNodeAccess {
    // No instances are made, because every member is static.
    private UiNodeAccess() {
    }

    static Function0<Object> constructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    static Function2<Object, Object, kotlin.Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }

    static Function2<Object, Object, kotlin.Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    static Function2<Object, Object, kotlin.Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    static Function2<Object, Object, kotlin.Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }
}
