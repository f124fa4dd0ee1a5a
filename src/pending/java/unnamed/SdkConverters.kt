/*
 * Standalone helpers: colour alpha and hex formatting, a view translation animator, conversion of
 * a parsed payment config into CardPaymentConfig, JSON parsers that rethrow failures as Gson's
 * JsonParseException, and a bit-flag-to-index lookup. The functions share no state. The animator
 * reads a saved start position from the holder view's tag and gives its listener to the caller's
 * TransitionCallback.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.net.Uri
import android.view.View
import android.view.animation.BaseInterpolator
import com.exponea.sdk.R
import com.google.gson.JsonParseException

/**
 * Alpha is scaled to 0..255 and truncated, so 0.5 gives 127. An alpha outside 0..1 (1.2 gives 306)
 * returns the colour unchanged instead of clamping it.
 */
fun Int.withAlpha(alpha: Float): Int {
    val alphaInt = (255 * alpha).toInt()
    return if (alphaInt in 0..255) {
        ColorUtils3.setAlphaComponent(this, alphaInt)
    } else {
        this
    }
}

fun Int.toHexString(): String {
    // The "#" is placed before the hex digits: 255 gives "#ff".
    return "#".plus(Integer.toHexString(this))
}

fun createTranslationAnimator(
    view: View,
    holder: TransitionHolder,
    xDelta: Int,
    yDelta: Int,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    interpolator: BaseInterpolator,
    transitionImpl: TransitionCallback
): ObjectAnimator? {
    var startX = startX
    var startY = startY
    val terminalX = view.translationX
    val terminalY = view.translationY
    // When a position was saved on the holder view, it replaces the given start. For example,
    // position [100, 50] with deltas 80 and 40 and zero translation gives a start of (20, 10).
    val startPosition = holder.view.getTag(R.id.transition_position) as IntArray?
    if (startPosition != null) {
        startX = startPosition[0] - xDelta + terminalX
        startY = startPosition[1] - yDelta + terminalY
    }
    // The view is moved to the start position before anything else, so it is placed there even
    // when no animator is returned.
    view.setTranslationX(startX)
    view.setTranslationY(startY)
    // Null means there is no movement to animate, and the caller must handle the missing animator.
    if (startX == endX && startY == endY) {
        return null
    }
    val translationAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY)
    )
    // The listener gets the translation the view had on entry. It is registered with both the
    // callback and the animator.
    val transitionListener = TranslationListener(view, holder.view, terminalX, terminalY)
    transitionImpl.register(transitionListener)
    translationAnimator.addListener(transitionListener)
    translationAnimator.interpolator = interpolator
    return translationAnimator
}

internal fun ParsedValue.convertXplatConfig(): CardPaymentConfig {
    // These `when` blocks cover every enum value and have no else branch, so a new Xplat value
    // will fail to compile until it is mapped here.
    val commands = this.tokens.map {
        when(it) {
            XplatTokenType.PanOnly -> TokenType.PanOnly
            XplatTokenType.CloudToken -> TokenType.CloudToken
        }
    }
    val cardTypes = this.brand.let {
        when(it) {
            XplatCardType.AmEx -> CardType2.AmEx
            XplatCardType.Discover -> CardType2.Discover
            XplatCardType.JCB -> CardType2.JCB
            XplatCardType.MasterCard -> CardType2.MasterCard
            XplatCardType.Visa -> CardType2.Visa
            XplatCardType.MIR -> CardType2.MIR
            XplatCardType.UnionPay -> CardType2.UnionPay
            XplatCardType.UzCard -> CardType2.UzCard
            XplatCardType.Maestro -> CardType2.Maestro
            XplatCardType.VisaElectron -> CardType2.VisaElectron
        }
    }
    // The scheme map is built but not passed on to the result.
    this.providerRegistry.providers.mapNotNull {
        it.key to (Uri.parse(it.value) ?: return@mapNotNull null)
    }.toMap()
    return CardPaymentConfig(
        appId = this.value,
        commands = commands,
        cardTypes = cardTypes,
        extras = this.extras
    )
}

internal fun String.toView(): ViewId {
    // Only IllegalStateException, NumberFormatException and NullPointerException are wrapped. Any
    // other exception from the parser passes through unchanged.
    try {
        val jsonObject = JsonTextParser.parse(this).asItemMap()
        return ViewId(
            id_ = jsonObject.member("id").asText()
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type View", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type View", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type View", e)
    }
}

internal fun String.toDd(): SessionInfo {
    try {
        val jsonObject = JsonTextParser.parse(this).asItemMap()
        // Session and browser_sdk_version are read with safe calls and may come back null.
        // Document_version is read without one.
        return SessionInfo(
            session = jsonObject.member("session")?.toString()?.toDatadogSession(),
            browserSdkVersion = jsonObject.member("browser_sdk_version")?.asText(),
            documentVersion = jsonObject.member("document_version").asLongNumber()
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }
}

// Maps a single-bit type flag to the position of its bit.
internal fun typeToIndex(type: Int): Int {
    // Only exact powers of two from 1 to 256 are accepted. Zero, 512 and combined flags such as 3
    // throw.
    return when(type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}
