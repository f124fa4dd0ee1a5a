/*
 * Builds a selectable item from composable functions that share one pattern. Each computes a mask
 * with three bits per argument, skips its body only when no argument is flagged as changed and
 * sl.z() is true, and otherwise passes a rebuilt mask to the next function. SelectableRow adds
 * selection handling to the caller's modifier, emits a layout node, and hands a lambda built from
 * icon, the optional label and alwaysShowLabel to AnimatedCheckmark. AnimatedCheckmark passes 1.0f
 * or 0.0f to bc.b with defaultSpringSpec and blends two colors by the result. IconLabelButton
 * emits an icon node tagged "icon" and, only when a label exists, a node tagged "label".
 * AnimatedIconBox fills in contentColor and size before calling AnimatedIconBackground, which
 * calls Pf2.a.
 */
package unnamed

import kz.zenleria.arbuzkz.main.BottomNavigationContentLambda
import androidx.compose.runtime.Composer

/**
 * Passed to bc.b in AnimatedCheckmark, so every checkmark uses this same spec.
 */
val defaultSpringSpec: ds2 = ds2(300, ab0.a, 2)
val DefaultIconSize: Float = 56.0f
/**
 * Passed with 0.0f to the label's padding call in IconLabelButton, separately from the spacing
 * argument.
 */
val DefaultSpacing: Float = 12.0f
val DefaultLabelSpacing: Float = 12.0f
/**
 * All-zero padding that AnimatedIconBox always passes to AnimatedIconBackground, which wraps it
 * with content via Z7(2, padding, content).
 */
val DefaultPadding: an0 = an0(0f, 0f, 0f, 0f)

// The dirty masks record, per argument, whether it changed since the last composition.
fun AnimatedIconBox(
    modifier: wd1,
    color: Long,
    contentColor: Long,
    size: Float,
    content: oL,
    composer: Composer,
    changed: Int
) {
    // Reassigned when defaults apply, so the lambda stored at the end captures the values actually
    // used.
    var contentColor = contentColor
    var size = size
    val sl = composer as Composer
    sl.U(456489494)
    // Bits 1-3 form modifier's slot. Flags the caller already set in changed are kept; otherwise 4
    // is set when sl.g(modifier) is true and 2 when it is false.
    var dirty = if ((changed and 6) == 0) (if (sl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sl.f(color)) 32 else 16)
    }
    // contentColor's slot gets 0x80 whenever the caller left it empty, and size's slot always gets
    // 0xc00, so neither value is tested; with changed = 0 this line adds 0x80 | 0xc00.
    dirty = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (sl.i(content)) 16384 else 8192)
    }
    // 0x2493 covers bit 0 plus the 2-flag of each of the five slots, and 9362 is 0x2492. The body
    // is skipped only when bit 0 is clear and every slot reads 2, 16, 128, 1024 and 8192
    // respectively.
    if ((dirty and 0x2493) == 9362 && sl.z()) {
        sl.M()
    } else {
        sl.O()
        val defaultsDirty: Int
        // The caller's contentColor and size are kept only when bit 0 of changed is set and sl.y()
        // is false.
        if ((changed and 1) != 0 && !sl.y()) {
            sl.M()
            // Both branches clear bits 7-9, contentColor's slot, so no caller flag for it travels
            // further.
            defaultsDirty = dirty and 0x380.inv()
        } else {
            // Content color and size always take their defaults here.
            contentColor = mJ.b(color, sl)
            defaultsDirty = dirty and 0x380.inv()
            size = tv.a
        }
        sl.s()
        // The shift by 3 moves each slot up one place, because AnimatedIconBackground takes
        // padding as its extra first argument. Padding's slot is fixed at 6 and contentColor's
        // slot (0x1c00) is left out, so the callee tests contentColor itself. For example, a
        // modifier flag of 4 becomes 32.
        val shifted = defaultsDirty shl 3
        AnimatedIconBackground(
            DefaultPadding, modifier, color, contentColor, size, content, sl,
            (shifted and 0x70) or 6 or (shifted and 0x380) or (0xe000 and shifted) or (shifted and 0x70000)
        )
    }
    // Stores a lambda holding this call's arguments and the original changed mask on the object
    // sl.t() returns, when it is not null.
    val scope = sl.t()
    if (scope != null) {
        scope.d = vv(modifier, color, contentColor, size, content, changed)
    }
}

fun AnimatedIconBackground(
    padding: an0,
    modifier: wd1,
    color: Long,
    contentColor: Long,
    size: Float,
    content: oL,
    composer: Composer,
    changed: Int
) {
    val sl = composer as Composer
    sl.U(-1278406810)
    // The slots of padding, modifier, color, contentColor, size and content start at bits 1, 4, 7,
    // 10, 13 and 16. Each slot the caller left empty is tested here.
    var dirty = if ((changed and 6) == 0) (if (sl.g(padding)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sl.g(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sl.f(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sl.f(contentColor)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (sl.d(size)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (sl.i(content)) 131072 else 65536)
    }
    // 0x12493 adds content's flag at bit 16, and 74898 is 0x12492, the pattern in which all six
    // slots read unchanged.
    if ((0x12493 and dirty) == 74898 && sl.z()) {
        sl.M()
    } else {
        sl.O()
        // There are no defaults here, so the caller's values are used in both branches.
        if ((changed and 1) != 0 && !sl.y()) {
            sl.M()
        }
        sl.s()
        // Rebuilds the mask for Pf2.a. Modifier's flags shift from bits 4-6 to 1-3, color and
        // contentColor keep bits 7-12, and size shifts from bits 13-15 to 16-18. 0x180000 fixes
        // the slot of the lambda at bits 19-21, and 18 is passed as it stands.
        Pf2.a(
            modifier, null, color, contentColor, null, size,
            ca1.Q(-352628062, Z7(2, padding, content), sl), sl,
            ((dirty shr 3) and 0xe) or 0x180000 or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 3) and 0x70000),
            18
        )
    }
    val scope = sl.t()
    if (scope != null) {
        scope.d = uv(padding, modifier, color, contentColor, size, content, changed)
    }
}

fun SelectableRow(
    scope: cS1,
    selected: Boolean,
    onClick: BottomNavigationContentLambda,
    icon: oL,
    modifier: wd1,
    enabled: Boolean,
    label: Function2<*, *, *>?,
    alwaysShowLabel: Boolean,
    interactionSource: mf1?,
    selectedColor: Long,
    unselectedColor: Long,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // Both values become true when defaults apply, and the lambda stored at the end captures them.
    var enabled = enabled
    var alwaysShowLabel = alwaysShowLabel
    val sl = composer as Composer
    sl.U(-1473735525)
    // changed holds ten slots in order: scope, selected, onClick, icon, modifier, enabled, label,
    // alwaysShowLabel, interactionSource and selectedColor. unselectedColor sits in changed1.
    var dirty = if ((changed and 6) == 0) (if (sl.g(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sl.h(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sl.i(icon)) 2048 else 1024)
    }
    // enabled's slot (0x30000) is always set, so enabled is never tested.
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (sl.g(modifier)) 16384 else 8192) else dirty) or 0x30000
    // label's slot is bits 19-21. 0x6c00000 then fixes the slots of alwaysShowLabel (bits 22-24)
    // and interactionSource (bits 25-27) without testing them.
    dirty = (if ((0x180000 and changed) == 0) dirty or (if (sl.i(label)) 1048576 else 524288) else dirty) or 0x6c00000
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (sl.f(selectedColor)) 536870912 else 268435456)
    }
    // unselectedColor takes the lowest slot of changed1, so the skip test also needs (dirty1 and
    // 3) == 2.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (sl.f(unselectedColor)) 4 else 2) else changed1
    val source: mf1?
    if ((0x12492493 and dirty) == 306783378 && (dirty1 and 3) == 2 && sl.z()) {
        sl.M()
        source = interactionSource
    } else {
        sl.O()
        // The passed enabled, alwaysShowLabel and interactionSource are kept only when bit 0 of
        // changed is set and sl.y() is false; otherwise they become true, true and null.
        if ((changed and 1) != 0 && !sl.y()) {
            sl.M()
            source = interactionSource
        } else {
            enabled = true
            alwaysShowLabel = true
            source = null
        }
        sl.s()
        val labelContent: oL?
        if (label == null) {
            sl.S(399096877)
            sl.r(false)
            labelContent = null
        } else {
            sl.S(399096878)
            labelContent = ca1.Q(1343298261, yv(label, 0), sl)
            sl.r(false)
        }
        // ((dirty shr 21) and 0x380) moves selectedColor's flags from bits 28-30 to bits 7-9, the
        // slot of hR1.c's third argument.
        val itemModifier = scope.a(
            androidx.compose.foundation.selection.b.a(
                modifier,
                selected,
                source,
                hR1.c(false, 0.0f, selectedColor, sl, ((dirty shr 21) and 0x380) or 6, 2),
                enabled,
                pR1(4),
                onClick
            ),
            1.0f,
            true
        )
        // Emits the layout node that holds the item.
        val measurePolicy = hw.e(ok0.k, false)
        // Every node in this file follows the same order. Read sl.P and sl.n(), pass the modifier
        // to ax0.S, call sl.W(), then sl.m(factory) when sl.O is true or sl.f0() otherwise. Then
        // write policy, locals, hash and modifier through yi2.h, calling HR.y only when sl.O is
        // true or sl.I() differs from hash.
        val hash = sl.P
        val locals = sl.n()
        val materialized = ax0.S(sl, itemModifier)
        val factory = IL.b
        sl.W()
        if (sl.O) {
            sl.m(factory)
        } else {
            sl.f0()
        }
        yi2.h(sl, measurePolicy, IL.g)
        yi2.h(sl, locals, IL.f)
        val setHash = IL.i
        if (sl.O || sl.I() != hash) {
            HR.y(hash, sl, hash, setHash)
        }
        yi2.h(sl, materialized, IL.d)
        // In this mask, selectedColor's flags move from bits 28-30 to 1-3, unselectedColor's from
        // changed1 bits 1-3 to 4-6, and selected's from bits 4-6 to 7-9. 0xc00 fixes content's
        // slot.
        AnimatedCheckmark(
            selectedColor, unselectedColor, selected,
            ca1.Q(-1411872801, wv(alwaysShowLabel, icon, labelContent), sl), sl,
            ((dirty shr 27) and 0xe) or 0xc00 or ((dirty1 shl 3) and 0x70) or ((dirty shl 3) and 0x380)
        )
        // Pairs with the sl.W() above; every node in this file ends with sl.r(true).
        sl.r(true)
    }
    val restartScope = sl.t()
    if (restartScope != null) {
        restartScope.d = xv(
            scope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel,
            source, selectedColor, unselectedColor, changed, changed1
        )
    }
}

fun AnimatedCheckmark(
    circleColor: Long,
    iconColor: Long,
    isChecked: Boolean,
    content: oL,
    composer: Composer,
    changed: Int
) {
    val sl = composer as Composer
    sl.U(-985175058)
    // The slots of circleColor, iconColor, isChecked and content start at bits 1, 4, 7 and 10.
    var dirty = if ((changed and 6) == 0) (if (sl.f(circleColor)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sl.f(iconColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sl.h(isChecked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sl.i(content)) 2048 else 1024)
    }
    // 1170 is 0x492: bit 0 must be clear and all four slots must read unchanged.
    if ((dirty and 0x493) == 1170 && sl.z()) {
        sl.M()
    } else {
        // bc.b receives 1.0f when checked and 0.0f otherwise, and its value is read below as the
        // blend fraction.
        val transition = bc.b(if (isChecked) 1.0f else 0.0f, defaultSpringSpec, null, sl, 48, 28)
        // Blends between the two colors as the selection animates.
        val color = kg.S(iconColor, circleColor, (transition.value as Number).toFloat())
        val darkerColor = rP.a
        val opaqueColor = PI.c(1.0f, color)
        ProvideColors@ run {
            Gq1.e(
                arrayOf<DG1>(
                    darkerColor.a(PI(opaqueColor)),
                    lP.a.a(PI.e(color))
                ),
                ca1.Q(-138092754, Z7(3, content, transition), sl),
                sl,
                56
            )
        }
    }
    val scope = sl.t()
    if (scope != null) {
        scope.d = Bv(circleColor, iconColor, isChecked, content, changed)
    }
}

fun IconLabelButton(
    icon: oL,
    label: oL?,
    spacing: Float,
    composer: Composer,
    changed: Int
) {
    val sl = composer as Composer
    sl.U(-1162995092)
    // The slots of icon, label and spacing start at bits 1, 4 and 7.
    var dirty = if ((changed and 6) == 0) (if (sl.i(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sl.i(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sl.d(spacing)) 256 else 128)
    }
    // 146 is 0x92: bit 0 must be clear and all three slots must read unchanged.
    if ((dirty and 0x93) == 146 && sl.z()) {
        sl.M()
    } else {
        // True when label's slot is exactly 32 or spacing's slot is exactly 256. icon is not
        // tested because zv receives only label and spacing.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var policy = sl.I()
        // ComposerEmpty.a marks a slot that has not been written yet, which is the case on first composition.
        if (invalid || policy === ComposerEmpty.a) {
            // Built only when invalid or the slot is empty, then written with sl.c0. Otherwise the
            // value sl.I() returned is reused.
            policy = zv(label, spacing)
            sl.c0(policy)
        }
        val measureObject = policy as j81
        val rootModifier = ModifierCompanion.a
        val hash = sl.P
        val locals = sl.n()
        val materialized = ax0.S(sl, rootModifier)
        val factory = IL.b
        sl.W()
        if (sl.O) {
            sl.m(factory)
        } else {
            sl.f0()
        }
        val setMeasurePolicy = IL.g
        yi2.h(sl, measureObject, setMeasurePolicy)
        val setLocals = IL.f
        yi2.h(sl, locals, setLocals)
        val setHash = IL.i
        if (sl.O || sl.I() != hash) {
            HR.y(hash, sl, hash, setHash)
        }
        val setModifier = IL.d
        yi2.h(sl, materialized, setModifier)

        // Icon slot, found by the measure policy through its layout id.
        val iconModifier = androidx.compose.ui.layout.a.c("icon")
        val alignment = ok0.g
        val iconPolicy = hw.e(alignment, false)
        val iconHash = sl.P
        val iconLocals = sl.n()
        val iconMaterialized = ax0.S(sl, iconModifier)
        sl.W()
        if (sl.O) {
            sl.m(factory)
        } else {
            sl.f0()
        }
        yi2.h(sl, iconPolicy, setMeasurePolicy)
        yi2.h(sl, iconLocals, setLocals)
        if (sl.O || sl.I() != iconHash) {
            HR.y(iconHash, sl, iconHash, setHash)
        }
        yi2.h(sl, iconMaterialized, setModifier)
        // icon receives its own slot, bits 1-3 of dirty, as its mask.
        icon.invoke(sl, dirty and 0xe)
        // Pairs with the icon node's sl.W().
        sl.r(true)

        // As in SelectableRow, each branch passes its own key to sl.S and closes with sl.r(false).
        if (label != null) {
            sl.S(-1180022529)
            // Label slot, padded horizontally.
            val labelModifier = androidx.compose.foundation.layout.a.l(
                WP0.d(androidx.compose.ui.layout.a.c("label"), spacing),
                DefaultSpacing, 0.0f, 2
            )
            val labelPolicy = hw.e(alignment, false)
            val labelHash = sl.P
            val labelLocals = sl.n()
            val labelMaterialized = ax0.S(sl, labelModifier)
            sl.W()
            if (sl.O) {
                sl.m(factory)
            } else {
                sl.f0()
            }
            yi2.h(sl, labelPolicy, setMeasurePolicy)
            yi2.h(sl, labelLocals, setLocals)
            if (sl.O || sl.I() != labelHash) {
                HR.y(labelHash, sl, labelHash, setHash)
            }
            yi2.h(sl, labelMaterialized, setModifier)
            // label's slot moves from bits 4-6 down to bits 1-3.
            label.invoke(sl, (dirty shr 3) and 0xe)
            sl.r(true)
            sl.r(false)
        } else {
            sl.S(-1179748644)
            sl.r(false)
        }
        // Pairs with the root node's sl.W(). The icon and label nodes are opened and closed
        // between the two.
        sl.r(true)
    }
    val scope = sl.t()
    if (scope != null) {
        scope.d = Av(icon, label, spacing, changed)
    }
}
