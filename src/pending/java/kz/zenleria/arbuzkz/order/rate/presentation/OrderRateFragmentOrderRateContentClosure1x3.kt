/*
 * Renders one of three order rating layouts from the RateState that the animated container hands
 * in, and reads the fragment's state through the OrderRateFragment accessors (orderInfoOf,
 * rateItemsOf, ratingOf, optionsOf, loadingOf) at the point where each value is drawn. Every
 * layout builds its UI nodes by hand in the same order: start a reusable node, create it while
 * inserting or reuse it otherwise, then apply the measure policy, composition locals, key hash and
 * modifier, and end the nodes it opened. User actions in the layouts are routed to the companion's
 * private handlers, which wrap them in RateAction values and dispatch them to the fragment's
 * rateViewModel. The SetCommentsDetails layout is the only one that nests two children in its
 * outer box, so its node ends are split rather than closed in one call.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import unnamed.AlignmentCompanion
import unnamed.Alignments
import androidx.compose.animation.AnimatedContentScope
import unnamed.AppButtons
import unnamed.AppImage
import unnamed.AppText
import unnamed.BoxLayouts
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.ColorMath
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ColumnLayouts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.ComposeUiInsertion
import unnamed.ComposeUiNode
import unnamed.ComposeUiSetter
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.GroupEnds
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.ShapeDefaults
import unnamed.Spacers
import unnamed.StringProvider
import unnamed.StringProviderImpl
import unnamed.StringResources
import unnamed.TextAlignment
import unnamed.ThemeWidgets

/**
 * Animated content of the order rating screen: rating selection, comment details and the finished state.
 */
internal class OrderRateFragmentOrderRateContentClosure1x3(
    private val fragment: OrderRateFragment,
    private val orderInfoDelegate: State<*>,
    private val rateItemsDelegate: MutableState,
    private val ratingDelegate: State<*>,
    private val optionsDelegate: State<*>,
    private val textProvider: StringProvider,
    private val loadingDelegate: State<*>,
) : Function4<AnimatedContentScope, RateState, Composer, Int, Unit> {
    /**
     * Chooses one of three layouts from the animated state; any state other than SelectRate,
     * SetCommentsDetails or Finished ends in an exception instead of an empty frame.
     */
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        state: RateState,
        composer: Composer,
        changed: Int,
    ) {
        // SelectRate shows the order info, the initial title and subtitle and the rating row,
        // centered on the screen.
        val isSelectRate = state == RateState.SelectRate
        // Shared by two branches: SelectRate uses it as the box's content alignment, and Finished
        // uses it to place the column inside the success card.
        val center = AlignmentCompanion.center
        // Horizontal alignment of the top-level column in all three layouts; only the bottom block
        // of SetCommentsDetails uses start alignment instead.
        val centerHorizontally = AlignmentCompanion.centerHorizontally
        // Starting point for the spacer, padding and alignment modifier chains built below; the
        // fill modifiers for the outer boxes come from elsewhere.
        val baseModifier = ModifierCompanion.INSTANCE
        if (isSelectRate) {
            val composerImpl = composer as Composer
            // Each branch opens its own replace group with a distinct key, so switching state
            // replaces the subtree rather than reusing slots from another branch.
            composerImpl.startReplaceGroup(550228082)
            val fillMaxSize = c.c
            val rateFragment = fragment
            // The delegates are not read here; their values are pulled through the
            // OrderRateFragment accessors only at the calls that draw them, so each read sits
            // inside this branch's group.
            val orderInfoState = orderInfoDelegate
            val rateItemsState = rateItemsDelegate
            // The box places its child, the column built below, at the center of the box.
            val boxPolicy = BoxLayouts.measurePolicy(center, false)
            // The key hash and local map are read before the node is started and then written onto
            // the node by the setters after it is created or reused.
            val boxKeyHash = composerImpl.compositeKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap()
            val boxModifier = ComposedModifiers.materialize(composerImpl, fillMaxSize)
            // One factory serves both nodes in this branch, the box and the column inside it.
            val nodeFactory = ComposeUiNode.Constructor
            // Opens the box node; it stays open while the column is built, so the column becomes
            // the box's child.
            composerImpl.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The measure policy is applied first, then the composition locals, key hash and
            // modifier; the column node below repeats this same order with the same setter
            // objects.
            ComposeUiSetter.update(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetCompositionLocals
            ComposeUiSetter.update(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when the remembered value differs, which
            // keeps the node in sync after the group moves.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                ComposeUiInsertion.insertKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeUiSetter.update(composerImpl, boxModifier, setModifier)
            // With a centered vertical arrangement and a centered box around it, the order info,
            // texts and rating row sit in the middle of the screen as one block.
            val verticalArrangement = Alignments.center
            // The same 16 value also sets the gap between the title and the subtitle, so changing
            // it moves both the side padding and that gap.
            val horizontalPadding = 16f
            // Applies 16 horizontal padding to the column and leaves the vertical padding at zero.
            val columnModifier = a.l(baseModifier, horizontalPadding, 0.0f, 2)
            val columnPolicy = ColumnLayouts.measurePolicy(verticalArrangement, centerHorizontally, composerImpl, 54)
            val columnKeyHash = composerImpl.compositeKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap()
            // Materializing against the current composer resolves any composed parts of the
            // padding modifier before it is set on the node.
            val materializedColumn = ComposedModifiers.materialize(composerImpl, columnModifier)
            // Opened while the box node is still open, so this column is nested inside the box
            // rather than placed beside it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUiSetter.update(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeUiSetter.update(composerImpl, columnLocalMap, setLocalMap)
            // Same key hash check as for the box, applied to the column's own hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeUiInsertion.insertKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            ComposeUiSetter.update(composerImpl, materializedColumn, setModifier)
            // The order info label uses the muted palette color; the lookups before and after it
            // produce values that are not used on this screen.
            val orderInfo = OrderRateFragment.orderInfoOf(orderInfoState)
            // Built from two color lookups; only its labelStyle is used, for the order info label.
            val orderInfoTypography = ComposeUiInsertion.typography(4294967295L, 4294769916L)
            // Palette lookups left over from the inlined theme; only some results are used
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            // mutedColor is the one result of this block that reaches a text call, where it colors
            // the order info label.
            val mutedColor = ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            ColorUtils.color(4281545523L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4278190080L)
            ColorUtils.color(4294376695L)
            ColorUtils.color(4293851887L)
            ColorUtils.color(4292145878L)
            ColorUtils.color(4289324204L)
            ColorUtils.color(4285058158L)
            ColorUtils.color(4283681114L)
            ColorUtils.color(4282292035L)
            ColorUtils.color(4280902957L)
            ColorUtils.color(4279843867L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294964438L)
            ColorUtils.color(4294896046L)
            ColorUtils.color(4294494543L)
            ColorUtils.color(4294890338L)
            ColorUtils.color(4293963310L)
            ColorUtils.color(4286540081L)
            ColorUtils.color(4283252765L)
            ColorUtils.color(4287661567L)
            ColorUtils.color(4294339824L)
            ColorUtils.color(4291922164L)
            ColorUtils.color(4292467161L)
            ColorUtils.color(4293388287L)
            ColorUtils.color(4280163870L)
            ColorUtils.color(4294278464L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4278601810L)
            ColorMath.combine(4279551579L, 4290891865L, 1295793219)
            ColorMath.pack(440846560, 441636984, 4278414265L)
            // Text alignment 3 centers the label inside the column.
            AppText.text(
                orderInfo,
                null,
                mutedColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ColorMath.textAlign(3, 4278240639L),
                0L,
                0,
                false,
                0,
                0,
                null,
                orderInfoTypography.labelStyle,
                composerImpl,
                0,
                0,
                65018
            )
            // The gaps between blocks are 8, 16 and 24 in order, so the rating row sits furthest
            // from the text above it.
            Spacers.spacer(composerImpl, c.m(baseModifier, 8f))
            // The title key is fixed for this layout and takes no format arguments.
            val title = StringResources.string(RateTextKeys.OrderRateInitialTitle, arrayOf<Any?>(), composerImpl)
            // ThemeWidgets.typography supplies the title style here and in SetCommentsDetails, so
            // both titles share one style.
            val titleTypography = ThemeWidgets.typography()
            AppText.text(
                title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleTypography.titleStyle,
                composerImpl,
                0,
                0,
                65022
            )
            // Uses horizontalPadding as the gap size, which is the 16 gap between title and
            // subtitle.
            Spacers.spacer(composerImpl, c.m(baseModifier, horizontalPadding))
            // Like the title, the subtitle key is fixed for this layout and takes no format
            // arguments.
            val subtitle = StringResources.string(RateTextKeys.OrderRateInitialSubtitle, arrayOf<Any?>(), composerImpl)
            // The subtitle style here comes from ThemeWidgets.typography, while SetCommentsDetails
            // takes its subtitle style from ComposeUiInsertion.typography.
            val subtitleTypography = ThemeWidgets.typography()
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            // Obtained through the same lookup as mutedColor above, so the subtitle and the order
            // info label share one color.
            val subtitleColor = ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            ColorUtils.color(4281545523L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4278190080L)
            ColorUtils.color(4294376695L)
            ColorUtils.color(4293851887L)
            ColorUtils.color(4292145878L)
            ColorUtils.color(4289324204L)
            ColorUtils.color(4285058158L)
            ColorUtils.color(4283681114L)
            ColorUtils.color(4282292035L)
            ColorUtils.color(4280902957L)
            ColorUtils.color(4279843867L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294964438L)
            ColorUtils.color(4294896046L)
            ColorUtils.color(4294494543L)
            ColorUtils.color(4294890338L)
            ColorUtils.color(4293963310L)
            ColorUtils.color(4286540081L)
            ColorUtils.color(4283252765L)
            ColorUtils.color(4287661567L)
            ColorUtils.color(4294339824L)
            ColorUtils.color(4291922164L)
            ColorUtils.color(4292467161L)
            ColorUtils.color(4293388287L)
            ColorUtils.color(4280163870L)
            ColorUtils.color(4294278464L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4278601810L)
            ColorMath.combine(4279551579L, 4290891865L, 1295793219)
            ColorMath.pack(440846560, 441636984, 4278414265L)
            // Centered like the order info label, using the same ColorMath.textAlign call.
            AppText.text(
                subtitle,
                null,
                subtitleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ColorMath.textAlign(3, 4278240639L),
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleTypography.subtitleStyle,
                composerImpl,
                0,
                0,
                65018
            )
            // The widest gap in this layout, placed directly above the rating row built next.
            Spacers.spacer(composerImpl, c.m(baseModifier, 24f))
            // A rating tap only dispatches SelectRating; the change of screen state to the details
            // layout is left to the view model.
            rateFragment.OrderRate(
                OrderRateFragment.rateItemsOf(rateItemsState),
                { rating: Int -> onRatingSelected(rateFragment, rating) },
                composerImpl,
                520
            )
            // Closes the column and the box in one call, balancing the two startReusableNode calls
            // made above.
            GroupEnds.endNodes(composerImpl, true, true, false)
        } else {
            // SetCommentsDetails stacks the rating image, texts and options at the top, and pins
            // the comment field and send button to the bottom of the same box.
            val isCommentsDetails = state == RateState.SetCommentsDetails
            // Shared by both remaining branches to place children at a given alignment inside
            // their box.
            val boxScope = androidx.compose.foundation.layout.b.a
            // Content alignment of the outer box in SetCommentsDetails and in Finished; children
            // that are given no alignment of their own start at the top start corner.
            val topStart = AlignmentCompanion.topStart
            // SetCommentsDetails is tested only after SelectRate failed, so the Finished check
            // below runs only when neither matched.
            if (isCommentsDetails) {
                val composerImpl = composer as Composer
                // A key distinct from the SelectRate group, so moving between the two states
                // replaces the subtree.
                composerImpl.startReplaceGroup(552280654)
                val fillMaxSize = c.c
                // The same 16 value sets the horizontal inset of the box and the gap above the
                // option list.
                val contentPadding = 16f
                // The outer box fills the screen with 16 horizontal and 24 vertical padding, so
                // both the top column and the bottom block are inset.
                val boxModifierSource = a.k(fillMaxSize, contentPadding, 24f)
                val rateFragment = fragment
                val ratingState = ratingDelegate
                val orderInfoState = orderInfoDelegate
                val optionsState = optionsDelegate
                // Read into a local so the option handler gets a provider without the closure
                // being captured by the lambda.
                val provider = textProvider
                val loadingState = loadingDelegate
                // Top start alignment lets the top column and the bottom block each set their own
                // place through boxScope.
                val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
                val boxKeyHash = composerImpl.compositeKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composerImpl, boxModifierSource)
                val nodeFactory = ComposeUiNode.Constructor
                // Opens the outer box; it stays open through both of its children and is closed
                // only at the end of this branch.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeUiSetter.update(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetCompositionLocals
                ComposeUiSetter.update(composerImpl, boxLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // Captured so the option click lambda gets the provider that was current during
                // this composition.
                val optionTextProvider = provider
                // Writes the box's key hash on insertion or when it no longer matches the
                // remembered value.
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    ComposeUiInsertion.insertKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                // The box modifier carries the padded full-size chain built above.
                ComposeUiSetter.update(composerImpl, boxModifier, setModifier)
                // Puts the column at the top center with a 40 top offset; the mask 13 leaves
                // start, end and bottom at their defaults.
                val columnModifier = a.n(
                    boxScope.a(baseModifier, AlignmentCompanion.topCenter),
                    0.0f,
                    40f,
                    0.0f,
                    0.0f,
                    13
                )
                // The column centers its content vertically within its own height and centers each
                // item horizontally.
                val columnPolicy = ColumnLayouts.measurePolicy(Alignments.center, centerHorizontally, composerImpl, 54)
                val columnKeyHash = composerImpl.compositeKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap()
                // Materialized before the column node starts, like the box modifier, so the node
                // receives the resolved chain.
                val materializedColumn = ComposedModifiers.materialize(composerImpl, columnModifier)
                // Opened while the box is still open, making this column the box's first child.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUiSetter.update(composerImpl, columnPolicy, setMeasurePolicy)
                ComposeUiSetter.update(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeUiInsertion.insertKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                // The column modifier carries the top-center placement and the 40 top offset.
                ComposeUiSetter.update(composerImpl, materializedColumn, setModifier)
                // The image, title and subtitle all come from the current rating, so all three
                // change together when the rating changes.
                AppImage.image(
                    PainterResources.painter(
                        rateFragment.getRateImage(OrderRateFragment.ratingOf(ratingState)),
                        composerImpl,
                        0
                    ),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    56,
                    124
                )
                // A single 12 spacing separates the image, order info, title and subtitle.
                val itemSpacing = 12f
                // Each of the three gaps up to the subtitle uses itemSpacing, so one change
                // resizes all of them.
                Spacers.spacer(composerImpl, c.m(baseModifier, itemSpacing))
                // Read from the same delegate as in SelectRate, so the label matches the one shown
                // before a rating was chosen.
                val orderInfo = OrderRateFragment.orderInfoOf(orderInfoState)
                // Only its labelStyle is used here, for the order info label.
                val orderInfoTypography = ComposeUiInsertion.typography(4294967295L, 4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                // Colors the order info label, as in SelectRate.
                val mutedColor = ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                ColorMath.combine(4279551579L, 4290891865L, 1295793219)
                ColorMath.pack(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Unlike the SelectRate label, this call passes null in place of a text alignment,
                // and its last argument differs (65530 rather than 65018).
                AppText.text(
                    orderInfo,
                    null,
                    mutedColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    orderInfoTypography.labelStyle,
                    composerImpl,
                    0,
                    0,
                    65530
                )
                // Gap between the order info label and the rating-based title.
                Spacers.spacer(composerImpl, c.m(baseModifier, itemSpacing))
                // The title resource is picked from the rating, unlike the fixed title in
                // SelectRate.
                val title = StringResources.string(
                    rateFragment.getRateTitleText(OrderRateFragment.ratingOf(ratingState)),
                    arrayOf<Any?>(),
                    composerImpl
                )
                // The same ThemeWidgets.typography call as the SelectRate title, giving both
                // titles the same style.
                val titleTypography = ThemeWidgets.typography()
                // Centered with TextAlignment(3) and drawn with 0L as its color, like the
                // SelectRate title.
                AppText.text(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleTypography.titleStyle,
                    composerImpl,
                    0,
                    0,
                    65022
                )
                // Gap between the title and the subtitle, the third use of itemSpacing.
                Spacers.spacer(composerImpl, c.m(baseModifier, itemSpacing))
                // The subtitle resource is also chosen from the current rating, through
                // getRateSubtitleText.
                val subtitle = StringResources.string(
                    rateFragment.getRateSubtitleText(OrderRateFragment.ratingOf(ratingState)),
                    arrayOf<Any?>(),
                    composerImpl
                )
                // This subtitle takes its style from ComposeUiInsertion.typography, where the
                // SelectRate subtitle uses ThemeWidgets.typography.
                val subtitleTypography = ComposeUiInsertion.typography(4294967295L, 4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                // Same lookup as mutedColor, so the subtitle and the order info label share one
                // color in this layout too.
                val subtitleColor = ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                ColorMath.combine(4279551579L, 4290891865L, 1295793219)
                ColorMath.pack(440846560, 441636984, 4278414265L)
                // Centered through ColorMath.textAlign, the same call the SelectRate subtitle
                // uses.
                AppText.text(
                    subtitle,
                    null,
                    subtitleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    ColorMath.textAlign(3, 4278240639L),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleTypography.subtitleStyle,
                    composerImpl,
                    0,
                    0,
                    65018
                )
                // Uses contentPadding as the gap, so the option list sits 16 below the subtitle.
                Spacers.spacer(composerImpl, c.m(baseModifier, contentPadding))
                // An option click resolves the option's text through the provider before
                // dispatching, so the view model gets the resolved string together with the item.
                rateFragment.RateOptionList(
                    OrderRateFragment.optionsOf(optionsState),
                    { item: OptionItem -> onOptionClick(rateFragment, optionTextProvider, item) },
                    composerImpl,
                    520
                )
                // Ends only the top column; the box stays open so the bottom block below becomes
                // its second child.
                composerImpl.end(true)
                // Bottom block with the comment field and the send button
                val bottomModifier = boxScope.a(c.d(baseModifier, 1.0f), AlignmentCompanion.bottomCenter)
                // The bottom block stacks from the top and aligns items to the start, and the
                // field and button fill the width given by the block's modifier.
                val bottomPolicy = ColumnLayouts.measurePolicy(Alignments.top, AlignmentCompanion.start, composerImpl, 0)
                val bottomKeyHash = composerImpl.compositeKeyHash
                val bottomLocalMap = composerImpl.currentCompositionLocalMap()
                // The bottom modifier fills the width and aligns the block to the bottom center of
                // the box.
                val materializedBottom = ComposedModifiers.materialize(composerImpl, bottomModifier)
                // Opened after the top column was closed but while the box is still open, making
                // this the box's second child.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUiSetter.update(composerImpl, bottomPolicy, setMeasurePolicy)
                ComposeUiSetter.update(composerImpl, bottomLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != bottomKeyHash) {
                    ComposeUiInsertion.insertKeyHash(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
                }
                // Setting this modifier places the block at the bottom of the box, with the box's
                // padding as its inset.
                ComposeUiSetter.update(composerImpl, materializedBottom, setModifier)
                // The field shows the view model's comment; a tap dispatches OpenComment rather
                // than editing in place.
                rateFragment.CommentClickableField(
                    rateFragment.rateViewModel.comment,
                    { onOpenComment(rateFragment) },
                    composerImpl,
                    520
                )
                // Gap between the comment field and the send button.
                Spacers.spacer(composerImpl, c.m(baseModifier, 8f))
                // The button label key takes no format arguments.
                val sendText = StringResources.string(RateTextKeys.OrderRateSend, arrayOf<Any?>(), composerImpl)
                // The button switches to the loading style while sending is in progress, and back
                // to enabled otherwise.
                AppButtons.button(
                    null,
                    if (OrderRateFragment.loadingOf(loadingState)) {
                        // Chosen while loadingOf reports true for the loading delegate.
                        ButtonLoadingStyle.INSTANCE
                    } else {
                        // Used whenever loadingOf reports false.
                        ButtonEnabledStyle.INSTANCE
                    },
                    null,
                    null,
                    null,
                    null,
                    sendText,
                    null,
                    false,
                    null,
                    0,
                    { onSendRating(rateFragment) },
                    composerImpl,
                    0,
                    0,
                    1981
                )
                // Closes the bottom column and then the outer box.
                GroupEnds.endNodes(composerImpl, true, true, false)
            } else {
                // Finished is the only state left; reaching here with any other state throws.
                if (state != RateState.Finished) {
                    // The exception comes from ComposeUiInsertion.unexpectedState and is thrown
                    // here, so no replace group or node is opened for such a state.
                    throw ComposeUiInsertion.unexpectedState(-952079196, composer as Composer, false)
                }
                // Reached only for RateState.Finished, after the check above passed.
                val composerImpl = composer as Composer
                // A key distinct from both other branches, so entering Finished replaces the
                // previous subtree.
                composerImpl.startReplaceGroup(555666288)
                // The success card is offset 40 from the top, fills the size, and is drawn with
                // the palette background and the default shape.
                val boxModifierSource = androidx.compose.foundation.a.b(
                    a.n(baseModifier, 0.0f, 40f, 0.0f, 0.0f, 13).then(c.c),
                    ColorPalette.background,
                    ShapeDefaults.backgroundShape
                )
                // Top start alignment, as in SetCommentsDetails; the column sets its own centered
                // placement.
                val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
                val boxKeyHash = composerImpl.compositeKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap()
                // The card modifier carries the top offset, the fill and the background with its
                // shape.
                val boxModifier = ComposedModifiers.materialize(composerImpl, boxModifierSource)
                val nodeFactory = ComposeUiNode.Constructor
                // Opens the card box; it stays open while the column is built inside it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeUiSetter.update(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetCompositionLocals
                ComposeUiSetter.update(composerImpl, boxLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    ComposeUiInsertion.insertKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeUiSetter.update(composerImpl, boxModifier, setModifier)
                // The column is centered in the card with its items centered horizontally.
                val columnModifier = boxScope.a(baseModifier, center)
                // Unlike the other two columns, this one stacks its items from the top with
                // Alignments.top.
                val columnPolicy = ColumnLayouts.measurePolicy(Alignments.top, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.compositeKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap()
                // The column modifier only centers the column inside the card.
                val materializedColumn = ComposedModifiers.materialize(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUiSetter.update(composerImpl, columnPolicy, setMeasurePolicy)
                ComposeUiSetter.update(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeUiInsertion.insertKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                // After this the success icon, spacer and title become the column's children.
                ComposeUiSetter.update(composerImpl, materializedColumn, setModifier)
                // The success icon comes first in the column, above the title.
                ThemeWidgets.successIcon(true, null, composerImpl, 6, 2)
                // Gap between the success icon and the success title.
                Spacers.spacer(composerImpl, c.m(baseModifier, 14f))
                // The success title key is fixed and takes no format arguments.
                val successTitle = StringResources.string(RateTextKeys.OrderRateSuccessTitle, arrayOf<Any?>(), composerImpl)
                val successTypography = ThemeWidgets.typography()
                // Uses labelStyle from ThemeWidgets.typography instead of the titleStyle used by
                // the other layouts' titles, and is centered with TextAlignment(3).
                AppText.text(
                    successTitle,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    successTypography.labelStyle,
                    composerImpl,
                    0,
                    0,
                    65022
                )
                // Closes the column and then the card box, balancing both startReusableNode calls
                // in this branch.
                GroupEnds.endNodes(composerImpl, true, true, false)
            }
        }
    }

    /**
     * The handlers take the fragment and provider as parameters, so the lambdas above capture only
     * those values and not the closure.
     */
    companion object {
        /**
         * Forwards the tapped rating to the view model without any checks.
         */
        private fun onRatingSelected(fragment: OrderRateFragment, rating: Int) {
            // The rating value is passed through as received from the rating row.
            fragment.rateViewModel.dispatch(RateAction.SelectRating(rating))
        }

        /**
         * The option text is resolved with empty format arguments; the provider is cast to
         * StringProviderImpl, so any other implementation makes this call fail.
         */
        private fun onOptionClick(fragment: OrderRateFragment, textProvider: StringProvider, item: OptionItem) {
            // The view model is fetched before the text is resolved, and the dispatch uses that
            // same instance.
            val model = fragment.rateViewModel
            val textKey = item.textKey
            val args = arrayOf<Any?>()
            // Resolves the option's textKey to the text that is sent along with the item.
            val text = (textProvider as StringProviderImpl).text(textKey, args)
            // The action carries both the item and its resolved text.
            model.dispatch(RateAction.OptionClick(item, text))
        }

        /**
         * OpenComment carries no data; whatever the view model does with it is not handled here.
         */
        private fun onOpenComment(fragment: OrderRateFragment) {
            fragment.rateViewModel.dispatch(RateAction.OpenComment)
        }

        /**
         * The analytics event is logged before the dispatch, so it is recorded even when sending
         * fails afterwards.
         */
        private fun onSendRating(fragment: OrderRateFragment) {
            // Logs the "review_sent" event with no parameters attached.
            ECommerceKit.log("review_sent")
            // SendRating carries no data.
            fragment.rateViewModel.dispatch(RateAction.SendRating)
        }
    }
}
