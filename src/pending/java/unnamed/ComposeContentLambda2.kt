/*
 * Provides one Function3 whose invoke runs a composable body picked by an integer tag fixed at
 * construction, and uses the stored value as that body's text or image source. The caller passes a
 * scope, a Composer and a boxed changed-bits integer, and most bodies first test those bits and
 * the composer's skipping flag so the whole group can be skipped when nothing changed. Tag 0
 * follows the image state of a subcompose scope, tags 1 to 3 draw styled text, and the remaining
 * body reads density, an image loader and the model of an ImageSource. Each body opens and closes
 * its composer groups in balanced order and returns Unit.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import kz.zenleria.arbuzkz.R
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.runtime.Composer

/**
 * One lambda type with five bodies chosen by tag. Tags 0 to 3 read productKind as a String. Every
 * other tag reads it as an ImageSource, so a String with such a tag fails the cast.
 */
class ComposeContentLambda2 : Function3 {

    /**
     * Set once by either constructor and read on each invoke call to choose the body; as a val it
     * cannot change afterwards, so one instance always runs the same body.
     */
    @JvmField
    val tag: Int

    /**
     * Stored as Any, so every branch of invoke must cast it back to the type its tag expects, and
     * a wrong pairing surfaces only as a ClassCastException at composition time.
     */
    @JvmField
    val productKind: Any

    /**
     * Always tag 4, which selects the ImageSource body.
     */
    constructor(productKind: ImageSource, options: ImageSourceOptions) {
        tag = 4
        // Because the field is typed Any, nothing at this point ties the ImageSource to tag 4
        // except this constructor assigning both together.
        this.productKind = productKind
    }

    /**
     * p1 is the scope, p2 the Composer and p3 the changed bits boxed as a Number; the casts in
     * each branch throw ClassCastException if a caller passes other types, and p3 must not be
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The dispatch runs on every call, so a body selected here must finish with the same
        // number of groups it opened.
        when (tag) {
            0 -> {
                // Body for tag 0: shows the image state of a subcompose scope.
                val scope = p1 as SubcomposeScope
                // Every Composer call in this body goes through this same instance, which carries
                // the group and slot state across the nested branches.
                val nl = p2 as Composer
                // The changed bits arrive boxed, so they are unboxed here before the masking
                // below.
                val intValue = (p3 as Number).toInt()
                // The scope's own change is folded into the changed bits only when they do not
                // already record it. The group is skipped when those bits show nothing new and the
                // composer allows skipping.
                if (((if ((intValue and 0xe) == 0) intValue or (if ((nl as Composer).changed(scope)) 4 else 2) else intValue) and 0x5b) == 18
                    && (nl as Composer).isSkipping()
                ) {
                    (nl as Composer).skipToGroupEnd()
                } else {
                    // The cast to the concrete implementation is needed to reach the painter, and
                    // throws if the scope was built some other way.
                    val scopeImpl = scope as SubcomposeScopeImpl
                    // The painter's current state is read on each composition, so the chosen
                    // branch follows whichever state the painter holds at that moment.
                    val value = scopeImpl.painter.state.value as ImageState
                    // Error and Empty both show the placeholder drawable.
                    if (value !is ImageStateError && value !is ImageStateEmpty) {
                        // Loading draws a full-size box holding a progress indicator instead of
                        // any image.
                        if (value is ImageStateLoading) {
                            val composer = nl as Composer
                            // Each branch uses its own group key, so switching state replaces the
                            // group instead of reusing its slots.
                            composer.startReplaceGroup(1305283573)
                            // The fill modifier is the starting point the background is chained
                            // onto below.
                            val fill = SizeKt.FillWholeMaxSize
                            ColorValues.fromArgb(4294967295L)
                            ColorValues.fromArgb(4294769916L)
                            // Only this result, out of the palette lookups around it, is kept, and
                            // it becomes the box background.
                            val backgroundColor = ColorValues.fromArgb(4294309365L)
                            ColorValues.fromArgb(4293322470L)
                            ColorValues.fromArgb(4290624957L)
                            ColorValues.fromArgb(4286743170L)
                            ColorValues.fromArgb(4287731353L)
                            ColorValues.fromArgb(4283387727L)
                            ColorValues.fromArgb(4281545523L)
                            ColorValues.fromArgb(4294967295L)
                            ColorValues.fromArgb(4278190080L)
                            ColorValues.fromArgb(4294376695L)
                            ColorValues.fromArgb(4293851887L)
                            ColorValues.fromArgb(4292145878L)
                            ColorValues.fromArgb(4289324204L)
                            ColorValues.fromArgb(4285058158L)
                            ColorValues.fromArgb(4283681114L)
                            ColorValues.fromArgb(4282292035L)
                            ColorValues.fromArgb(4280902957L)
                            ColorValues.fromArgb(4279843867L)
                            ColorValues.fromArgb(4294966255L)
                            ColorValues.fromArgb(4294966255L)
                            ColorValues.fromArgb(4294964438L)
                            ColorValues.fromArgb(4294896046L)
                            ColorValues.fromArgb(4294494543L)
                            ColorValues.fromArgb(4294890338L)
                            ColorValues.fromArgb(4293963310L)
                            ColorValues.fromArgb(4286540081L)
                            ColorValues.fromArgb(4283252765L)
                            ColorValues.fromArgb(4287661567L)
                            ColorValues.fromArgb(4294339824L)
                            ColorValues.fromArgb(4291922164L)
                            ColorValues.fromArgb(4292467161L)
                            ColorValues.fromArgb(4293388287L)
                            ColorValues.fromArgb(4280163870L)
                            ColorValues.fromArgb(4294278464L)
                            ColorValues.fromArgb(4294788152L)
                            ColorValues.fromArgb(4294788152L)
                            ColorValues.fromArgb(4278601810L)
                            ColorPalette.fromTwoColors(4279551579L, 4290891865L, 1295793219)
                            ColorPalette.fromColorParts(440846560, 441636984, 4278414265L)
                            ColorValues.fromArgb(4278240639L)
                            // Fills all available space with backgroundColor behind the default
                            // shape, and centers the content.
                            val modifier = BackgroundKt.background(fill, backgroundColor, ShapeHolder.defaultShape)
                            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                            // The key hash and the local map are taken before the node starts, so
                            // what is written into the node reflects the composition position of
                            // this group.
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap()
                            // Materializing resolves any composed parts of the modifier against
                            // this composer before it is written into the node.
                            val materialized = ComposedModifiers.materialize(composer, modifier)
                            // The factory is used only on the inserting path below.
                            val factory = UiNodeSetters.nodeFactory
                            // A new node is created only while inserting; otherwise the existing
                            // node is reused.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            // The measure policy, local map, key hash and modifier are all written
                            // after the node is created or reused and before end(true), because
                            // NodeUpdater targets the node just started.
                            NodeUpdater.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                            NodeUpdater.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
                            val setKeyHash = UiNodeSetters.setCompositeKeyHash
                            // The key hash is written only on insert or when it differs from the
                            // remembered value.
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                // Otherwise the stored hash already matches and the setter is not
                                // called again.
                                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            // The modifier is written last among the node properties.
                            NodeUpdater.update(composer, materialized, UiNodeSetters.setModifier)
                            ColorValues.fromArgb(4294967295L)
                            ColorValues.fromArgb(4294769916L)
                            ColorValues.fromArgb(4294309365L)
                            ColorValues.fromArgb(4293322470L)
                            ColorValues.fromArgb(4290624957L)
                            ColorValues.fromArgb(4286743170L)
                            ColorValues.fromArgb(4287731353L)
                            ColorValues.fromArgb(4283387727L)
                            ColorValues.fromArgb(4281545523L)
                            ColorValues.fromArgb(4294967295L)
                            ColorValues.fromArgb(4278190080L)
                            ColorValues.fromArgb(4294376695L)
                            ColorValues.fromArgb(4293851887L)
                            ColorValues.fromArgb(4292145878L)
                            ColorValues.fromArgb(4289324204L)
                            ColorValues.fromArgb(4285058158L)
                            ColorValues.fromArgb(4283681114L)
                            ColorValues.fromArgb(4282292035L)
                            ColorValues.fromArgb(4280902957L)
                            ColorValues.fromArgb(4279843867L)
                            ColorValues.fromArgb(4294966255L)
                            ColorValues.fromArgb(4294966255L)
                            ColorValues.fromArgb(4294964438L)
                            ColorValues.fromArgb(4294896046L)
                            ColorValues.fromArgb(4294494543L)
                            ColorValues.fromArgb(4294890338L)
                            ColorValues.fromArgb(4293963310L)
                            ColorValues.fromArgb(4286540081L)
                            ColorValues.fromArgb(4283252765L)
                            ColorValues.fromArgb(4287661567L)
                            ColorValues.fromArgb(4294339824L)
                            ColorValues.fromArgb(4291922164L)
                            // Only this entry of the second palette pass is kept, as the indicator
                            // color.
                            val indicatorColor = ColorValues.fromArgb(4292467161L)
                            ColorValues.fromArgb(4293388287L)
                            ColorValues.fromArgb(4280163870L)
                            ColorValues.fromArgb(4294278464L)
                            ColorValues.fromArgb(4294788152L)
                            ColorValues.fromArgb(4294788152L)
                            ColorValues.fromArgb(4278601810L)
                            ColorPalette.fromTwoColors(4279551579L, 4290891865L, 1295793219)
                            ColorPalette.fromColorParts(440846560, 441636984, 4278414265L)
                            ColorValues.fromArgb(4278240639L)
                            // Progress indicator drawn in indicatorColor inside the box.
                            ProgressIndicators.circular(null, indicatorColor, 0.0f, 0L, 0, composer, 0, 29)
                            // end(true) closes the node before end(false) closes the replace
                            // group; swapping them would unbalance the groups.
                            composer.end(true)
                            composer.end(false)
                        } else {
                            // Any state other than Error, Empty, Loading or Success throws.
                            if (value !is ImageStateSuccess) {
                                // The thrown exception carries the composer and a fixed key, so
                                // composition stops here rather than leaving a group half built.
                                throw ComposerHelpers.noBranchException(-650643306, nl as Composer, false)
                            }
                            val composer = nl as Composer
                            // The Success branch has its own group key, distinct from the Loading
                            // and placeholder keys, so moving between them replaces the group.
                            composer.startReplaceGroup(1305732639)
                            val fill = SizeKt.FillWholeMaxSize
                            // productKind is passed as the image's text argument.
                            ImageComposables.image(scopeImpl.painter, productKind as String, fill, null, null, 0.0f, null, composer, 384, 120)
                            composer.end(false)
                        }
                    } else {
                        // Error and Empty share this branch and its single group key, so moving
                        // between those two states keeps the same group.
                        val composer = nl as Composer
                        composer.startReplaceGroup(1304971465)
                        val fill = SizeKt.FillWholeMaxSize
                        ImageComposables.image(
                            PainterResources.painterResource(R.drawable.ic_product_card_placeholder, composer, 0),
                            productKind as String, fill, null, null, 0.0f, null, composer, 392, 120
                        )
                        // A single end(false) balances the one replace group opened above; no node
                        // group is opened on this path.
                        composer.end(false)
                    }
                }
                // Every path that does not throw, including the skipped one, returns Unit as the
                // result of the Function3 call.
                return Unit
            }
            1 -> {
                // Tag 1 reads only the composer and has no skip check, so it composes its text on
                // every call.
                val nl = p2 as Composer
                // Body for tag 1: the text in the errors color and caption style, with 16 of
                // horizontal padding.
                val modifier = PaddingKt.padding(ModifierCompanion.instance, 16f, 0.0f, 2)
                val typography = AppTypography.current()
                // The error color comes from resources through the composer rather than from the
                // app typography.
                val color = ComposeShortcuts.colorResource(nl, R.color.errors)
                TextComposable.text(
                    productKind as String, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typography.caption, nl, 48, 0, 65528
                )
                return Unit
            }
            2 -> {
                // Body for tag 2: the text in medium weight, a 4-wide spacer, the friends label, a
                // 3-wide spacer, then an icon centered vertically in the row.
                val s = p1 as RowContentScope
                val nl = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The same mask test as tag 0, applied to the row scope. For example, bits 16 with
                // an unchanged scope become 16 or 2, which is 18, and 18 and 0x5b is 18, so the
                // group can be skipped; with a changed scope they become 20, and 20 and 0x5b is
                // 16, so the row is composed again.
                if (((if ((intValue and 0xe) == 0) intValue or (if ((nl as Composer).changed(s)) 4 else 2) else intValue) and 0x5b) == 18
                    && (nl as Composer).isSkipping()
                ) {
                    (nl as Composer).skipToGroupEnd()
                } else {
                    val typography = AppTypography.current()
                    // This weight is reused for the label style below, so both texts share it.
                    val weight = FontWeights.medium
                    // Only the weight differs from the button style.
                    val style = TextStyleCopier.copy(typography.button, 0L, 0L, weight, null, null, 0L, 0, 0L, null, null, 16777211)
                    TextComposable.text(
                        productKind as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, nl, 0, 0, 65534
                    )
                    val base = ModifierCompanion.instance
                    // The base modifier is shared by both spacers and the icon alignment, each
                    // chaining its own width or alignment onto it.
                    ComposeShortcuts.spacer(nl, SizeKt.width(base, 4f))
                    // An empty argument array means the friends string is resolved with no format
                    // arguments.
                    val label = StringResolver.resolve(AppStrings.LabelFriends, arrayOfNulls<Any>(0), nl)
                    val typography1 = AppTypography.current()
                    val fontFamily = UiHelpers.defaultFontFamily()
                    ColorValues.fromArgb(4294967295L)
                    ColorValues.fromArgb(4294769916L)
                    ColorValues.fromArgb(4294309365L)
                    ColorValues.fromArgb(4293322470L)
                    ColorValues.fromArgb(4290624957L)
                    ColorValues.fromArgb(4286743170L)
                    ColorValues.fromArgb(4287731353L)
                    ColorValues.fromArgb(4283387727L)
                    // Only this palette entry is kept, and it becomes the label's text color.
                    val labelColor = ColorValues.fromArgb(4281545523L)
                    ColorValues.fromArgb(4294967295L)
                    ColorValues.fromArgb(4278190080L)
                    ColorValues.fromArgb(4294376695L)
                    ColorValues.fromArgb(4293851887L)
                    ColorValues.fromArgb(4292145878L)
                    ColorValues.fromArgb(4289324204L)
                    ColorValues.fromArgb(4285058158L)
                    ColorValues.fromArgb(4283681114L)
                    ColorValues.fromArgb(4282292035L)
                    ColorValues.fromArgb(4280902957L)
                    ColorValues.fromArgb(4279843867L)
                    ColorValues.fromArgb(4294966255L)
                    ColorValues.fromArgb(4294966255L)
                    ColorValues.fromArgb(4294964438L)
                    ColorValues.fromArgb(4294896046L)
                    ColorValues.fromArgb(4294494543L)
                    ColorValues.fromArgb(4294890338L)
                    ColorValues.fromArgb(4293963310L)
                    ColorValues.fromArgb(4286540081L)
                    ColorValues.fromArgb(4283252765L)
                    ColorValues.fromArgb(4287661567L)
                    ColorValues.fromArgb(4294339824L)
                    ColorValues.fromArgb(4291922164L)
                    ColorValues.fromArgb(4292467161L)
                    ColorValues.fromArgb(4293388287L)
                    ColorValues.fromArgb(4280163870L)
                    ColorValues.fromArgb(4294278464L)
                    ColorValues.fromArgb(4294788152L)
                    ColorValues.fromArgb(4294788152L)
                    ColorValues.fromArgb(4278601810L)
                    ColorPalette.fromTwoColors(4279551579L, 4290891865L, 1295793219)
                    ColorPalette.fromColorParts(440846560, 441636984, 4278414265L)
                    ColorValues.fromArgb(4278240639L)
                    // In Compose, FontStyle(1) is italic, so the label is drawn italic.
                    val fontStyle = FontStyle(1)
                    TextComposable.text(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleCopier.copy(typography1.button, labelColor, 0L, weight, fontStyle, fontFamily, 0L, 0, 0L, null, null, 16777170),
                        nl, 0, 0, 65534
                    )
                    ComposeShortcuts.spacer(nl, SizeKt.width(base, 3f))
                    // Alignment goes through the row scope's align, which is why p1 is cast to
                    // RowContentScope rather than ignored.
                    val modifier = s.align(base, Alignments.centerVertically)
                    ImageComposables.image(
                        PainterResources.painterResource(R.drawable.icons_system_friends_smile, nl, 0), null, modifier,
                        null, null, 0.0f, null, nl, 56, 120
                    )
                }
                return Unit
            }
            3 -> {
                val nl = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skipped only when the changed bits show nothing new and the composer allows
                // skipping.
                if ((intValue and 0x51) == 16 && (nl as Composer).isSkipping()) {
                    (nl as Composer).skipToGroupEnd()
                } else {
                    // The label style is read from the current typography on each composition.
                    val typography = AppTypography.current()
                    // Body for tag 3: the text in the label style.
                    TextComposable.text(
                        productKind as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, typography.label, nl, 0, 0, 65534
                    )
                }
                return Unit
            }
            else -> {
                val nl = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Body for every other tag, which expects productKind to be an ImageSource.
                if ((intValue and 0x11) == 16 && (nl as Composer).isSkipping()) {
                    (nl as Composer).skipToGroupEnd()
                } else {
                    val composer = nl as Composer
                    // Density and the image loader are taken from composition locals of the
                    // calling composition, and the casts throw if those locals hold other types.
                    val density = composer.consume(UiLocals.density) as Density
                    val imageLoader = composer.consume(ImageLoaderLocal.current) as ImageLoaderProvider
                    val model = (productKind as ImageSource).model
                    composer.startReplaceGroup(1470671993)
                    composer.end(false)
                }
                return Unit
            }
        }
    }

    /**
     * Any tag other than 0 to 3 makes invoke read productKind as an ImageSource, which this
     * constructor never stores.
     */
    constructor(productKind: String, tag: Int) {
        // No range check is made, so any Int is stored here and a tag outside 0 to 3 fails only
        // later, when invoke casts the String to an ImageSource.
        this.tag = tag
        this.productKind = productKind
    }
}
