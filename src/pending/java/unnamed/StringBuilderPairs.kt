/*
 * Groups small standalone helpers: mixing of summed ints, conversion between HTTP method names and
 * codes 1–6, provider type names, bit masks, adding rectangles to an Android Path, and short
 * StringBuilder, Parcel, logging and security-provider steps. None of them declares top-level
 * state; each works only through its arguments and the objects it calls.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import androidx.compose.ui.Modifier

/**
 * The values are summed before mixing, so swapping first and second gives the same result. The sum
 * wraps on Int overflow, and offset is added after the mix.
 */
fun mixSum2(first: Int, second: Int, factor: Int, offset: Int): Int = Scheduler.mix(first + second, factor) + offset

fun altMixSum3(first: Int, second: Int, third: Int, factor: Int, offset: Int): Int = Unsafe.mix(first + second + third, factor) + offset

fun altMixSum2(first: Int, second: Int, factor: Int, offset: Int): Int = Unsafe.mix(first + second, factor) + offset

/**
 * This is the inverse of methodName. Matching is case-sensitive, so "get" throws
 * IllegalArgumentException, and a null name throws NullPointerException.
 */
fun methodFromName(name: String?): Int {
    val error = "No enum constant com.datadog.android.rum.model.ResourceEvent.Method.$name".toString()

    if (name == null) throw NullPointerException("Name is null")
    return when (name) {
        "POST" -> 1
        "GET" -> 2
        "HEAD" -> 3
        "PUT" -> 4
        "DELETE" -> 5
        "PATCH" -> 6
        else -> throw IllegalArgumentException(error)
    }
}

fun addRect(target: Canvas2, rect: RectInput) {
    val error = "Invalid rectangle, make sure no value is NaN".toString()

    val holder = target as PathHolder
    // Only the four values passed to RectF are checked; any NaN among them throws before the
    // holder is changed.
    if (rect.width.isNaN() || rect.height.isNaN() || rect.right.isNaN() || rect.bottom.isNaN()) throw IllegalStateException(error)

    // The RectF is created once and overwritten in place on later calls.
    if (holder.rect == null) holder.rect = RectF()
    holder.rect!!.set(rect.width, rect.height, rect.right, rect.bottom)

    // The direction comes from ordinalOf(1): 0 gives CCW, 1 gives CW, and any other value throws.
    holder.path.addRect(holder.rect!!, when (ComposerUpdate.ordinalOf(1)) {
        0 -> Path.Direction.CCW
        1 -> Path.Direction.CW
        else -> throw NoWhenBranchMatchedException()
    })
}

fun addRoundRect(target: Canvas2, roundRect: RoundRectInput) {
    val holder = target as PathHolder
    if (holder.rect == null) holder.rect = RectF()
    holder.rect!!.set(roundRect.width, roundRect.height, roundRect.right, roundRect.bottom)

    // Path.addRoundRect reads eight radii as x/y pairs clockwise from top-left, so each corner's
    // packed value fills two slots in that order.
    if (holder.radii == null) holder.radii = FloatArray(8)

    // Top left
    holder.radii!![0] = FloatPacking.first(roundRect.topLeft)
    holder.radii!![1] = FloatPacking.second(roundRect.topLeft)

    // Top right
    holder.radii!![2] = FloatPacking.first(roundRect.topRight)
    holder.radii!![3] = FloatPacking.second(roundRect.topRight)

    // Bottom right
    holder.radii!![4] = FloatPacking.first(roundRect.btmRight)
    holder.radii!![5] = FloatPacking.second(roundRect.btmRight)

    // Bottom left
    holder.radii!![6] = FloatPacking.first(roundRect.btmLeft)
    holder.radii!![7] = FloatPacking.second(roundRect.btmLeft)

    holder.path.addRoundRect(holder.rect!!, holder.radii!!, when (ComposerUpdate.ordinalOf(1)) {
            0 -> Path.Direction.CCW
            1 -> Path.Direction.CW
            else -> throw NoWhenBranchMatchedException()
        })
}

/**
 * Always sets the 128 bit; for example, 1, 2 and 4 give 135.
 */
fun orWithHighBit3(first: Int, second: Int, third: Int): Int = first or second or third or 128

fun orWithHighBit4(first: Int, second: Int, third: Int, fourth: Int): Int = first or second or third or 128 or fourth

/**
 * Keeps only the 128 bit; 200 gives 128.
 */
fun maskHighBit(value: Int): Int {
    return (value) and (128)
}

/**
 * Keeps the 256 and 128 bits; 511 gives 384.
 */
fun maskBits180(value: Int): Int {
    return (value) and (384)
}

/**
 * Gives the same result as maskFlag40; 100 gives 64.
 */
fun maskBit40(value: Int): Int {
    return (value) and (64)
}

fun maskFlag40(value: Int): Int {
    return (value) and (64)
}

/**
 * Any value outside 1..5, including 0, throws NullPointerException.
 */
fun isFourOrFive(value: Int): Boolean = when (value) {
    1, 2, 3 -> false
    4, 5 -> true
    else -> throw NullPointerException()
}

fun methodName(method: Int): String = when (method) {
    1 -> "POST"
    2 -> "GET"
    3 -> "HEAD"
    4 -> "PUT"
    5 -> "DELETE"
    6 -> "PATCH"
    else -> throw NullPointerException()
}

/**
 * Codes outside 1..14 throw NullPointerException.
 */
fun providerTypeName(type: Int): String = when (type) {
    1 -> "ad"
    2 -> "advertising"
    3 -> "analytics"
    4 -> "cdn"
    5 -> "content"
    6 -> "customer-success"
    7 -> "first party"
    8 -> "hosting"
    9 -> "marketing"
    10 -> "other"
    11 -> "social"
    12 -> "tag-manager"
    13 -> "utility"
    14 -> "video"
    else -> throw NullPointerException()
}

/**
 * Looks only at the low three bits, and && binds tighter than ||. Tag 12 (low bits 4) is always
 * true; tag 11 (low bits 3) is true only when includeStart is set.
 */
fun isGroupTag(tag: Int, includeStart: Boolean): Boolean {
    val lowBits = (tag) and (7)
    return lowBits == 4 || includeStart && lowBits == 3
}

/**
 * Multiplying before dividing truncates only once: 7, 3, 2, 1 gives 21 / 2 + 1 = 11. The product
 * can overflow, and a zero denominator throws ArithmeticException.
 */
fun scaleAndAdd(value: Int, numerator: Int, denominator: Int, offset: Int): Int = value * numerator / denominator + offset

fun mixSum3(first: Int, second: Int, third: Int, factor: Int, offset: Int): Int = Scheduler.mix(first + second + third, factor) + offset

/**
 * Returns index + step so a caller can loop; index 0 with step 1 gives 1.
 */
fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return index + step
}

fun parseNormalized(text: String): ParsedText {
    return ParsedText(text).normalized()
}

/**
 * The first result is emitted before the second is built, and only the second is returned.
 */
fun emitThenSize(modifier: Modifier, size: Float, composer: Composer2, target: Modifier, targetSize: Float): SizedModifier {
    LayoutEmitter.emit(composer, androidx.compose.foundation.layout.c.m(modifier, size))
    return androidx.compose.foundation.layout.c.d(target, targetSize)
}

fun joinAround(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Mutates the caller's builder, so the result includes its earlier content: "a" plus "b" and ','
 * gives "ab,".
 */
fun appendAndBuild(builder: StringBuilder, text: String, separator: Char): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

fun concatBuilder(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

/**
 * The whole builder content becomes the algorithm name for className. The caller's builder keeps
 * the suffix, and a new builder seeded with next is returned.
 */
fun addAlgorithmAndStart(suffix: String, className: String, next: String, builder: StringBuilder, provider: ConfigurableProvider): StringBuilder {
    builder.append(suffix)
    provider.addAlgorithm(builder.toString(), className)
    return StringBuilder(next)
}

/**
 * The size is written before the iterator is returned, so a reader sees the count ahead of the
 * elements the caller writes.
 */
fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * Nothing separates message and value: "count=" and 3 log "count=3".
 */
fun logWarning(value: Int, message: String, tag: String) {
    Log.w(tag, StringBuilder(message).append(value).toString())
}

fun appendDescribed(value: Long, suffix: String, builder: StringBuilder) {
    builder.append(ColorPalette.describe(value))
    builder.append(suffix)
}

fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * Here the builder text is the value registered under key, the reverse of addAlgorithmAndStart.
 */
fun appendAndAddAlgorithm(builder: StringBuilder, suffix: String, provider: ConfigurableProvider, key: String) {
    builder.append(suffix)
    provider.addAlgorithm(key, builder.toString())
}
