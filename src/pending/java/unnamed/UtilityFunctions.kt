/*
 * Standalone helpers that share no state apart from the cached Unity player class.
 * ColoredTextButton drives the Compose runtime by hand to draw a selectable, rounded text chip. It
 * packs which parameters changed into bit flags and skips its body when nothing relevant changed.
 * Otherwise it fills in defaulted parameters, some of them remembered per call site, animates
 * border, background and text colours toward targets set by selection, and registers a restart
 * block. The other functions build a plain-text send intent for one package, guard platform
 * tracing by API level, read cellular info from JSON, derive a tag string from any object and
 * forward a message to the Unity player by reflection.
 */
package unnamed

import android.content.Intent
import android.os.Trace
import android.util.Log
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Holds the player class once sendMessageToUnity has loaded it by name; reading it before that
 * throws, so that function checks isInitialized first.
 */
lateinit var unityPlayer: Class<*>

/**
 * The last three ints drive skipping and default handling: changed and changed1 carry the caller's
 * per-parameter state in three-bit slots, and each set bit in defaults means the passed value is
 * replaced, e.g. 0x8 for isSingleLine, 0x20 isClickable, 0x2000 modifier.
 */
fun ColoredTextButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    isSingleLine: Boolean,
    label: String?,
    isClickable: Boolean,
    hasRipple: Boolean,
    cornerRadius: Float,
    borderColors: ChipBorderColors?,
    backgroundColors: ChipBackgroundColors?,
    colors: ChipColorsHolder?,
    textStyles: ChipTextStyles?,
    contentPadding: ContentPadding?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-610714226)
    // Change flags for each parameter, used to decide whether recomposition can be skipped
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedObject(text)) 4 else 2) or changed
    } else {
        changed
    }
    // Slots so far are text (mask 0xe), isSelected (0x70) and onClick (0x380); an empty slot is
    // filled with its lower flag when the value matches the previous composition and its upper
    // flag when it differs, e.g. 16 or 32 for isSelected.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(isSelected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    // A defaulted parameter gets both low flags of its slot (0xc00 here) without any comparison,
    // since the value passed in is discarded below.
    val singleLineDefault = defaults and 8
    if (singleLineDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(isSingleLine)) 2048 else 1024)
    }
    // The label slot is always forced to 0x6000 and label is never compared, so label alone cannot
    // stop a skip.
    var dirtyAll = dirty or 0x6000
    val clickableDefault = defaults and 0x20
    // 0x36000 is the label bits 0x6000 plus 0x30000 marking isClickable as defaulted, so
    // overwriting dirtyAll here loses nothing.
    if (clickableDefault != 0) {
        dirtyAll = 0x36000 or dirty
    } else if ((0x70000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(isClickable)) 131072 else 65536)
    }
    val rippleDefault = defaults and 0x40
    if (rippleDefault != 0) {
        dirtyAll = dirtyAll or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(hasRipple)) 1048576 else 524288)
    }
    val radiusDefault = defaults and 0x80
    if (radiusDefault != 0) {
        dirtyAll = dirtyAll or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedFloat(cornerRadius)) 8388608 else 4194304)
    }
    val borderDefault = defaults and 0x100
    if (borderDefault != 0) {
        dirtyAll = dirtyAll or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedObject(borderColors)) 67108864 else 33554432)
    }
    val backgroundDefault = defaults and 0x200
    if (backgroundDefault != 0) {
        dirtyAll = dirtyAll or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedObject(backgroundColors)) 536870912 else 268435456)
    }
    // From colors onward the slots live in changed1 and start again at mask 0xe; a defaulted
    // colors gets 6, the same both-low-flags pattern.
    val colorsDefault = defaults and 0x400
    val dirty1 = if (colorsDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.changedObject(colors)) 4 else 2)
    } else {
        changed1
    }
    // The textStyles slot is always set to 0x30, so textStyles is never compared.
    val dirty1WithStyles = dirty1 or 0x30
    val paddingDefault = defaults and 0x1000
    // 0x1b0 is 0x180 for defaulted padding plus the 0x30 styles flags, which is why this branch
    // starts from dirty1 instead of dirty1WithStyles.
    var dirty1All = if (paddingDefault != 0) {
        dirty1 or 0x1b0
    } else {
        if ((changed1 and 0x380) == 0) {
            dirty1WithStyles or (if (composerImpl.changedObject(contentPadding)) 256 else 128)
        } else {
            dirty1WithStyles
        }
    }
    val modifierDefault = defaults and 0x2000
    if (modifierDefault != 0) {
        dirty1All = dirty1All or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1All = dirty1All or (if (composerImpl.changedObject(modifier)) 2048 else 1024)
    }
    // Copies so the defaults picked below are also what the restart block receives.
    var singleLine = isSingleLine
    var clickable = isClickable
    var ripple = hasRipple
    var radius = cornerRadius
    val restartLabel: String?
    val resolvedBorderColors: ChipBorderColors?
    val resolvedBackgroundColors: ChipBackgroundColors?
    val resolvedColors: ChipColorsHolder?
    val resolvedTextStyles: ChipTextStyles?
    val resolvedPadding: ContentPadding?
    val resolvedModifier: Modifier?
    if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty1All and 0x16db) == 1170 && composerImpl.isSkipping()) {
        // A skip needs the composer's consent and every tested slot to read unchanged or
        // defaulted: within each slot the masks test the lowest and highest bits, and the expected
        // values require the lowest set and the highest clear. Text unchanged gives 2 (lowest bit
        // set) and passes; text changed gives 4, lacks the lowest bit and forces a full
        // composition. On a skip nothing is drawn and the passed values go straight to the restart
        // block.
        composerImpl.skipToGroupEnd()
        restartLabel = label
        resolvedBorderColors = borderColors
        resolvedBackgroundColors = backgroundColors
        resolvedColors = colors
        resolvedTextStyles = textStyles
        resolvedPadding = contentPadding
        resolvedModifier = modifier
    } else {
        // Full path: isSingleLine defaults to false, isClickable and hasRipple to true, corner
        // radius to 10.
        if (singleLineDefault != 0) {
            singleLine = false
        }
        if (clickableDefault != 0) {
            clickable = true
        }
        if (rippleDefault != 0) {
            ripple = true
        }
        if (radiusDefault != 0) {
            radius = 10f
        }
        // Only a slot that has never stored a value returns this marker, so each remembered
        // default below is built on the first full composition of this call site and reused
        // afterwards.
        val emptyMarker = ComposerDefaults.empty
        if (borderDefault != 0) {
            // Each default sits in its own replaceable group with a fixed key so its remembered
            // slot stays separate; the group is closed right after the read or store.
            composerImpl.startReplaceableGroup(1142469045)
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyMarker) {
                // Default palette; only two of its colours are kept
                ColorPacking.color(4294967295L)
                ColorPacking.color(4294769916L)
                ColorPacking.color(4294309365L)
                ColorPacking.color(4293322470L)
                ColorPacking.color(4290624957L)
                ColorPacking.color(4286743170L)
                ColorPacking.color(4287731353L)
                ColorPacking.color(4283387727L)
                ColorPacking.color(4281545523L)
                ColorPacking.color(4294967295L)
                ColorPacking.color(4278190080L)
                ColorPacking.color(4294376695L)
                val selectedColor = ColorPacking.color(4293851887L)
                ColorPacking.color(4292145878L)
                ColorPacking.color(4289324204L)
                ColorPacking.color(4285058158L)
                ColorPacking.color(4283681114L)
                ColorPacking.color(4282292035L)
                ColorPacking.color(4280902957L)
                ColorPacking.color(4279843867L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294964438L)
                ColorPacking.color(4294896046L)
                ColorPacking.color(4294494543L)
                ColorPacking.color(4294890338L)
                ColorPacking.color(4293963310L)
                ColorPacking.color(4286540081L)
                ColorPacking.color(4283252765L)
                ColorPacking.color(4287661567L)
                ColorPacking.color(4294339824L)
                ColorPacking.color(4291922164L)
                ColorPacking.color(4292467161L)
                ColorPacking.color(4293388287L)
                ColorPacking.color(4280163870L)
                ColorPacking.color(4294278464L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4278601810L)
                ColorMath.mixColors(4279551579L, 4290891865L, 1295793219)
                ColorMath.mixColorParts(440846560, 441636984, 4278414265L)
                ColorPacking.color(4278240639L)
                ColorPacking.color(4294967295L)
                val unselectedColor = ColorPacking.color(4294769916L)
                ColorPacking.color(4294309365L)
                ColorPacking.color(4293322470L)
                ColorPacking.color(4290624957L)
                ColorPacking.color(4286743170L)
                ColorPacking.color(4287731353L)
                ColorPacking.color(4283387727L)
                ColorPacking.color(4281545523L)
                ColorPacking.color(4294967295L)
                ColorPacking.color(4278190080L)
                ColorPacking.color(4294376695L)
                ColorPacking.color(4293851887L)
                ColorPacking.color(4292145878L)
                ColorPacking.color(4289324204L)
                ColorPacking.color(4285058158L)
                ColorPacking.color(4283681114L)
                ColorPacking.color(4282292035L)
                ColorPacking.color(4280902957L)
                ColorPacking.color(4279843867L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294964438L)
                ColorPacking.color(4294896046L)
                ColorPacking.color(4294494543L)
                ColorPacking.color(4294890338L)
                ColorPacking.color(4293963310L)
                ColorPacking.color(4286540081L)
                ColorPacking.color(4283252765L)
                ColorPacking.color(4287661567L)
                ColorPacking.color(4294339824L)
                ColorPacking.color(4291922164L)
                ColorPacking.color(4292467161L)
                ColorPacking.color(4293388287L)
                ColorPacking.color(4280163870L)
                ColorPacking.color(4294278464L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4278601810L)
                ColorMath.mixColors(4279551579L, 4290891865L, 1295793219)
                ColorMath.mixColorParts(440846560, 441636984, 4278414265L)
                ColorPacking.color(4278240639L)
                // The stored pair is returned on every later composition, so the palette calls
                // above run once per call site.
                remembered = ChipBorderColors(selectedColor, unselectedColor)
                composerImpl.updateRememberedValue(remembered)
            }
            resolvedBorderColors = remembered as ChipBorderColors
            composerImpl.endGroup(false)
        } else {
            resolvedBorderColors = borderColors
        }
        // Background defaults use the same remember pattern under another key and take their pair
        // from the same palette positions as the border.
        if (backgroundDefault != 0) {
            composerImpl.startReplaceableGroup(1142471545)
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyMarker) {
                // Default palette; only two of its colours are kept
                ColorPacking.color(4294967295L)
                ColorPacking.color(4294769916L)
                ColorPacking.color(4294309365L)
                ColorPacking.color(4293322470L)
                ColorPacking.color(4290624957L)
                ColorPacking.color(4286743170L)
                ColorPacking.color(4287731353L)
                ColorPacking.color(4283387727L)
                ColorPacking.color(4281545523L)
                ColorPacking.color(4294967295L)
                ColorPacking.color(4278190080L)
                ColorPacking.color(4294376695L)
                val selectedColor = ColorPacking.color(4293851887L)
                ColorPacking.color(4292145878L)
                ColorPacking.color(4289324204L)
                ColorPacking.color(4285058158L)
                ColorPacking.color(4283681114L)
                ColorPacking.color(4282292035L)
                ColorPacking.color(4280902957L)
                ColorPacking.color(4279843867L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294964438L)
                ColorPacking.color(4294896046L)
                ColorPacking.color(4294494543L)
                ColorPacking.color(4294890338L)
                ColorPacking.color(4293963310L)
                ColorPacking.color(4286540081L)
                ColorPacking.color(4283252765L)
                ColorPacking.color(4287661567L)
                ColorPacking.color(4294339824L)
                ColorPacking.color(4291922164L)
                ColorPacking.color(4292467161L)
                ColorPacking.color(4293388287L)
                ColorPacking.color(4280163870L)
                ColorPacking.color(4294278464L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4278601810L)
                ColorMath.mixColors(4279551579L, 4290891865L, 1295793219)
                ColorMath.mixColorParts(440846560, 441636984, 4278414265L)
                ColorPacking.color(4278240639L)
                ColorPacking.color(4294967295L)
                val unselectedColor = ColorPacking.color(4294769916L)
                ColorPacking.color(4294309365L)
                ColorPacking.color(4293322470L)
                ColorPacking.color(4290624957L)
                ColorPacking.color(4286743170L)
                ColorPacking.color(4287731353L)
                ColorPacking.color(4283387727L)
                ColorPacking.color(4281545523L)
                ColorPacking.color(4294967295L)
                ColorPacking.color(4278190080L)
                ColorPacking.color(4294376695L)
                ColorPacking.color(4293851887L)
                ColorPacking.color(4292145878L)
                ColorPacking.color(4289324204L)
                ColorPacking.color(4285058158L)
                ColorPacking.color(4283681114L)
                ColorPacking.color(4282292035L)
                ColorPacking.color(4280902957L)
                ColorPacking.color(4279843867L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294966255L)
                ColorPacking.color(4294964438L)
                ColorPacking.color(4294896046L)
                ColorPacking.color(4294494543L)
                ColorPacking.color(4294890338L)
                ColorPacking.color(4293963310L)
                ColorPacking.color(4286540081L)
                ColorPacking.color(4283252765L)
                ColorPacking.color(4287661567L)
                ColorPacking.color(4294339824L)
                ColorPacking.color(4291922164L)
                ColorPacking.color(4292467161L)
                ColorPacking.color(4293388287L)
                ColorPacking.color(4280163870L)
                ColorPacking.color(4294278464L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4294788152L)
                ColorPacking.color(4278601810L)
                ColorMath.mixColors(4279551579L, 4290891865L, 1295793219)
                ColorMath.mixColorParts(440846560, 441636984, 4278414265L)
                ColorPacking.color(4278240639L)
                remembered = ChipBackgroundColors(selectedColor, unselectedColor)
                composerImpl.updateRememberedValue(remembered)
            }
            resolvedBackgroundColors = remembered as ChipBackgroundColors
            composerImpl.endGroup(false)
        } else {
            resolvedBackgroundColors = backgroundColors
        }
        if (colorsDefault != 0) {
            composerImpl.startReplaceableGroup(1142473779)
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyMarker) {
                // Default text colours come from ChipColorsHolder(0L, 7), created once and
                // remembered.
                remembered = ChipColorsHolder(0L, 7)
                composerImpl.updateRememberedValue(remembered)
            }
            resolvedColors = remembered as ChipColorsHolder
            composerImpl.endGroup(false)
        } else {
            resolvedColors = colors
        }
        // Text styles come from a ChipTextStyles() created once per call site and read back
        // through this group.
        composerImpl.startReplaceableGroup(1142476087)
        var rememberedStyles = composerImpl.rememberedValue()
        if (rememberedStyles === emptyMarker) {
            rememberedStyles = ChipTextStyles()
            composerImpl.updateRememberedValue(rememberedStyles)
        }
        resolvedTextStyles = rememberedStyles as ChipTextStyles
        composerImpl.endGroup(false)
        // Default padding is 7 horizontally and 5 vertically.
        if (paddingDefault != 0) {
            val horizontal = 7f
            val vertical = 5f
            resolvedPadding = FixedContentPadding(horizontal, vertical, horizontal, vertical)
        } else {
            resolvedPadding = contentPadding
        }
        if (modifierDefault != 0) {
            resolvedModifier = EmptyModifier.instance
        } else {
            resolvedModifier = modifier
        }
        // Single-line mode caps the text at one line and switches the overflow code below;
        // otherwise the line count is unbounded.
        val maxLines = if (singleLine) 1 else Int.MAX_VALUE
        val textStyle = if (isSelected) resolvedTextStyles.selectedStyle else resolvedTextStyles.unselectedStyle
        val overflow = if (singleLine) 2 else 1
        // Border and background each animate toward the selected or unselected colour of their
        // pair, so a selection change fades instead of jumping; the !! assertions rely on a
        // default or a non-null argument.
        val borderColorState = ColorAnimations.animateColor(
            if (isSelected) resolvedBorderColors!!.selectedColor else resolvedBorderColors!!.unselectedColor,
            null,
            "border_color",
            composerImpl,
            384,
            10
        )
        val backgroundColorState = ColorAnimations.animateColor(
            if (isSelected) resolvedBackgroundColors!!.selectedColor else resolvedBackgroundColors!!.unselectedColor,
            null,
            "background_color",
            composerImpl,
            384,
            10
        )
        // The disabled colour takes precedence over selection: clickable false with isSelected
        // true still yields disabledColor.
        val textColorState = ColorAnimations.animateColor(
            if (!clickable) {
                resolvedColors!!.disabledColor
            } else if (isSelected) {
                resolvedColors!!.selectedColor
            } else {
                resolvedColors!!.unselectedColor
            },
            null,
            "text_color",
            composerImpl,
            384,
            10
        )
        // The animated background colour and a rounded shape of the resolved radius go to the
        // resolved modifier, and the result is clipped to the same shape.
        val clippedModifier = ClipModifiers.clip(
            androidx.compose.foundation.a.b(
                resolvedModifier,
                (backgroundColorState.value as BoxedColor).packedValue,
                CornerShapes.rounded(radius)
            ),
            CornerShapes.rounded(radius)
        )
        val borderColor = (borderColorState.value as BoxedColor).packedValue
        val shape = CornerShapes.rounded(radius)
        // A width-2 solid border in the animated colour is added, then the next call gets
        // isSelected, a remembered interaction source, a ripple only when ripple is true, the
        // clickable flag, a role and onClick; the resolved padding is applied last.
        val paddedModifier = androidx.compose.foundation.layout.a.i(
            androidx.compose.foundation.selection.b.a(
                BorderModifiers.border(clippedModifier, 2f, SolidBrush(borderColor), shape),
                isSelected,
                InteractionSources.remember(composerImpl),
                if (ripple) RippleIndications.create(0.0f, 7, 0L) else null,
                clickable,
                SemanticRole(3),
                onClick
            ),
            resolvedPadding
        )
        val scale = FractionValue(0.8f)
        val alignedModifier = AlignmentModifiers.align(paddedModifier, Alignments.standard, scale)
        val displayText = StringHelpers.normalize(text, "")
        val centeredStyle = TextStyling.copyWith(textStyle, 0L, 0L, null, null, null, 0L, 3, 0L, null, null, 16744447)
        // Text uses the animated text colour, overflow and maxLines from singleLine and the
        // adjusted style.
        TextComposables.text(
            displayText,
            alignedModifier,
            (textColorState.value as BoxedColor).packedValue,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            maxLines,
            0,
            null,
            centeredStyle,
            composerImpl,
            0,
            0,
            55288
        )
        // After a full composition the restart block receives a null label, while a skipped pass
        // forwards the label given.
        restartLabel = null
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The block carries the resolved values together with the original changed, changed1 and
        // defaults, so a parameter defaulted in this pass is resolved to its default again on
        // restart.
        restartScope.updateBlock = ColoredTextButtonRestart(
            text,
            isSelected,
            onClick,
            singleLine,
            restartLabel,
            clickable,
            ripple,
            radius,
            resolvedBorderColors,
            resolvedBackgroundColors,
            resolvedColors,
            resolvedTextStyles,
            resolvedPadding,
            resolvedModifier,
            changed,
            changed1,
            defaults
        )
    }
}

/**
 * Builds an ACTION_SEND intent of type text/plain limited to the given package; no extras are set
 * here.
 */
fun createShareIntent(applicationPackage: String): Intent {
    val intent = Intent()
    intent.action = "android.intent.action.SEND"
    intent.type = "text/plain"
    intent.setPackage(applicationPackage)
    return intent
}

/**
 * Trace sections exist only from API level 18, so both wrappers do nothing on older devices; calls
 * must stay paired on one thread because endSection closes that thread's most recent open section.
 */
fun beginTrace(sectionName: String) {
    if (PlatformVersion.sdkInt >= 18) {
        Trace.beginSection(sectionName)
    }
}

fun endTrace() {
    if (PlatformVersion.sdkInt >= 18) {
        Trace.endSection()
    }
}

/**
 * A member missing from the object leaves the matching CellularInfo field null.
 */
fun parseCellular(jsonString: String): CellularInfo {
    try {
        val jsonObject = JsonTreeParser.parseString(jsonString).asJsonObject()
        val technology = jsonObject.get("technology")?.asString()
        val carrierName = jsonObject.get("carrier_name")?.asString()
        return CellularInfo(technology, carrierName)
    } catch (e: IllegalStateException) {
        // State, number-format and null-pointer failures are rethrown as JsonParseException with
        // the cause attached; other exceptions pass through unchanged.
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    }
}

/**
 * A String is its own tag; other objects use their class's canonical name, falling back to the
 * simple name when Java reports none, as for anonymous or local classes.
 */
fun Any.toTagName(): String {
    return if (this is String) {
        this
    } else {
        javaClass.canonicalName ?: javaClass.simpleName
    }
}

fun sendMessageToUnity(methodName: String?, message: String?) {
    try {
        // The class is loaded once per process; if loading fails, the failure is logged below and
        // the next call tries again.
        if (!::unityPlayer.isInitialized) {
            val playerClass = Class.forName("com.unity3d.player.UnityPlayer")
            unityPlayer = playerClass
        }
        val method: Method = unityPlayer.getMethod(
            "UnitySendMessage",
            String::class.java,
            String::class.java,
            String::class.java
        )
        // The receiver is ignored for a static method; the first argument names a fixed target
        // object, followed by the given method name and message, either of which may be null.
        method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, message)
    } catch (e: Exception) {
        // Every failure, including a missing player class or an exception from the invoked method,
        // is only logged, so callers get no signal that delivery failed.
        Log.e("zh2", "Failed to send message to Unity", e)
    }
}
