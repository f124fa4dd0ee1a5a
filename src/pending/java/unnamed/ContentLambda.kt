/*
 * Adapts a three-argument content lambda into a two-argument composable body, with kind choosing
 * what it does. Kind 0 emits one layout node: it builds a modifier and a top-start box measure
 * policy, then creates or reuses the node. It writes the measure policy, locals, key hash and
 * modifier into the node, runs the content inside it and closes it. Any other kind reads the
 * locale state, wraps it in a StringResolver and passes it to StringNormalizer.provide with a
 * composable lambda that is a kind 0 ContentLambda over the same content.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * content is called only in the kind 0 branch, with a scope, the composer and a flags value; every
 * kind other than 0 takes the locale-providing branch.
 */
class ContentLambda(
    val content: Function3,
    val kind: Int
): Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a Composer and p2 a Number, otherwise these casts throw
                // ClassCastException.
                val composerImpl = p1 as Composer
                val intValue = p2 as Number
                val someInt = intValue.toInt()
                // Masking with 11 keeps bits 0, 1 and 3, and skipping is allowed only when the
                // result is exactly 2: flags 6 gives 6 and 11 = 2, so the group may skip, while
                // flags 3 gives 3 and it recomposes.
                val condition = (someInt and 11) == 2
                // Nothing changed and the composer may skip this group
                if (condition && (composerImpl as Composer).isSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val boxAlignment = AlignmentCompanion.topStart
                    val boxFillElement = androidx.compose.foundation.layout.c.c
                    ArgbColors.fromArgb(4294967295L)
                    ArgbColors.fromArgb(4294769916L)
                    ArgbColors.fromArgb(4294309365L)
                    ArgbColors.fromArgb(4293322470L)
                    ArgbColors.fromArgb(4290624957L)
                    val color0 = ArgbColors.fromArgb(4286743170L)
                    ArgbColors.fromArgb(4287731353L)
                    ArgbColors.fromArgb(4283387727L)
                    ArgbColors.fromArgb(4281545523L)
                    ArgbColors.fromArgb(4294967295L)
                    ArgbColors.fromArgb(4278190080L)
                    ArgbColors.fromArgb(4294376695L)
                    ArgbColors.fromArgb(4293851887L)
                    ArgbColors.fromArgb(4292145878L)
                    ArgbColors.fromArgb(4289324204L)
                    ArgbColors.fromArgb(4285058158L)
                    ArgbColors.fromArgb(4283681114L)
                    ArgbColors.fromArgb(4282292035L)
                    ArgbColors.fromArgb(4280902957L)
                    ArgbColors.fromArgb(4279843867L)
                    ArgbColors.fromArgb(4294966255L)
                    ArgbColors.fromArgb(4294966255L)
                    ArgbColors.fromArgb(4294964438L)
                    ArgbColors.fromArgb(4294896046L)
                    ArgbColors.fromArgb(4294494543L)
                    ArgbColors.fromArgb(4294890338L)
                    ArgbColors.fromArgb(4293963310L)
                    ArgbColors.fromArgb(4286540081L)
                    ArgbColors.fromArgb(4283252765L)
                    ArgbColors.fromArgb(4287661567L)
                    ArgbColors.fromArgb(4294339824L)
                    ArgbColors.fromArgb(4291922164L)
                    ArgbColors.fromArgb(4292467161L)
                    ArgbColors.fromArgb(4293388287L)
                    ArgbColors.fromArgb(4280163870L)
                    ArgbColors.fromArgb(4294278464L)
                    ArgbColors.fromArgb(4294788152L)
                    ArgbColors.fromArgb(4294788152L)
                    ArgbColors.fromArgb(4278601810L)
                    PaletteColors.colorsFromLongs(4279551579L, 4290891865L, 1295793219)
                    PaletteColors.colorsFromInts(440846560, 441636984, 4278414265L)
                    ArgbColors.fromArgb(4278240639L)
                    val boxModifier = androidx.compose.foundation.a.b(boxFillElement, color0, ColorPalette2.defaultShape)
                    // The measure policy is built from the top-start alignment and written into
                    // the node only after the node is created or reused.
                    val measurePolicy = BoxAlignment.boxMeasurePolicy(
                        boxAlignment,
                        false
                    )
                    val composer = composerImpl as Composer
                    // The hash and local map are read before startReusableNode and later written
                    // into the node through their setters.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val modifier = ComposeNodeHelper.materializeModifier(composerImpl, boxModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // startReusableNode must come before createNode or useNode and is matched by
                    // end(true) after the content; dropping either call leaves the composer's
                    // groups unbalanced.
                    composer.startReusableNode()
                    // A new node is created while inserting, otherwise the existing one is reused
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each update writes its value into the current node through the given setter,
                    // so these calls must follow createNode or useNode.
                    ComposerSetter.update(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    ComposerSetter.update(composerImpl, localMap, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is applied only when the node is new or the remembered value
                    // differs from the current hash, so an unchanged hash is not written again on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        NodeKeyUpdater.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    ComposerSetter.update(composerImpl, modifier, UiNodeSetters.setModifier)
                    val columnScope = androidx.compose.foundation.layout.b.a
                    // The content runs between node creation and end(true), so whatever it emits
                    // becomes children of this node.
                    content.invoke(columnScope, composerImpl, 6)
                    composer.end(true)
                }
            }
            else -> {
                val composerImpl = p1 as Composer
                val intValue = p2 as Number
                val someInt = intValue.toInt()
                val condition = (someInt and 11) == 2
                // Nothing changed and the composer may skip this group
                if (condition && (composerImpl as Composer).isSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The value collected for LocaleSource.current is cast to LocaleState, so any
                    // other type throws ClassCastException.
                    val instance = LocaleSource.current
                    val observeLocale = AppStartupHelper.collectAsState(instance, composerImpl)
                    val mutableState = observeLocale.value as LocaleState
                    val callback = StringResolver(mutableState, 1)
                    // The nested kind 0 ContentLambda is wrapped by composableLambda under a fixed
                    // key and handed to StringNormalizer.provide together with the resolver.
                    StringNormalizer.provide(callback, ColorPalette2.composableLambda(-855915733, ContentLambda(content, 0), composerImpl), composerImpl, 0x30)
                }
            }
        }
    }
}
