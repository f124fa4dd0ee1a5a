/*
 * Packs several unrelated roles onto one mutable integer, logLevel: a threshold for gated Android
 * logging, a duration in milliseconds for timed selection, a read cursor for parseFloat, a
 * colour-stop count for parseColorStops and an index for getValue. Because the roles share that
 * field, calling parseFloat, or parseColorStops in some cases, changes what the logging methods,
 * width, toNanos and selectByTime see afterwards. parseFloat scans decimal text into a Long
 * mantissa and a base-ten exponent, then scales it with the companion power tables.
 * parseColorStops turns a flat list of numbers into a FloatIntCurve of positions and ARGB colours,
 * merging in optional opacity stops.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import java.util.Arrays

/**
 * logLevel is exposed as a plain Java field, so outside code can also move the cursor or change
 * the threshold between calls.
 */
class ColorLogParser(@JvmField var logLevel: Int) : TimeSelector, PriorityProvider, EnabledCheck, Dimensioned, Mapper {
    /**
     * width reports logLevel, which toNanos reads as milliseconds.
     */
    override val width: Int
        get() = logLevel

    /**
     * Starting at 0 puts the threshold below every Android log priority, so every gated message is
     * written.
     */
    constructor() : this(0)

    override fun isSupported(): Boolean {
        return false
    }

    /**
     * The current logLevel is copied into each new LevelTask, so later changes to logLevel don't
     * reach tasks already made.
     */
    override fun call(): Action {
        return LevelTask(
            logLevel
        )
    }

    /**
     * A ColorSpec already at this level is reused and mutated in place, with only its mode reset
     * to 0; otherwise a fresh spec takes the level and keeps first to fourth from a previous
     * ColorSpec of another level.
     */
    override fun transform(previous: SpecBase): SpecBase {
        if (previous is ColorSpec && previous.level == logLevel) {
            val toBeModified: ColorSpec = previous
            toBeModified.mode = 0
            return toBeModified
        }
        val colorSpec = ColorSpec()
        colorSpec.mode = 0
        colorSpec.level = logLevel
        if (previous is ColorSpec) {
            colorSpec.first = previous.first
            colorSpec.second = previous.second
            colorSpec.third = previous.third
            colorSpec.fourth = previous.fourth
        }
        return colorSpec
    }

    override val height: Int
        get() = 0

    override fun selectDefault(timeNanos: Long, initial: TypedValueContainer, target: TypedValueContainer, extra: TypedValueContainer): TypedValueContainer {
        return extra
    }

    // logLevel doubles as the read cursor into str while parsing
    fun parseFloat(start: Int, end: Int, str: String?): Float {
        // On success the cursor is left just past the last character consumed. Every failure
        // returns the result of ParseErrors.instance.handleInvalidDigit() instead of throwing
        // here.
        logLevel = start
        if (logLevel >= end) {
            return ParseErrors.instance.handleInvalidDigit()
        }
        // A null str throws here, but only once the range is non-empty.
        val firstChar = str!![logLevel]
        val negative = firstChar == '-'
        if (negative || firstChar == '+') {
            logLevel++
        }
        // numberStart comes after any sign, and decimalPos is measured from it.
        val numberStart = logLevel
        // Zeros after the first nonzero digit are held back in exponent until another nonzero
        // digit arrives, so trailing zeros raise the exponent instead of the mantissa. digitCount
        // counts from the first nonzero digit; leadingZeros counts the zeros before it.
        var mantissa = 0L
        var digitCount = 0
        var exponent = 0
        var leadingZeros = 0
        var decimalSeen = false
        var decimalPos = 0
        while (logLevel < end) {
            val charAt = str[logLevel].code
            // Code 48 is '0' and codes 49 to 57 are '1' to '9'.
            if (charAt == 48) {
                if (digitCount == 0) {
                    leadingZeros++
                } else {
                    exponent++
                }
            } else if (charAt in 49..57) {
                // Held-back zeros are multiplied in before the new digit. For "105", '0' leaves
                // exponent 1, so '5' first makes the mantissa 10, then 105, with digitCount 3.
                val newDigitCount = digitCount + exponent
                while (exponent > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so any larger mantissa would
                    // overflow when multiplied by 10.
                    if (mantissa > 922337203685477580L) {
                        return ParseErrors.instance.handleInvalidDigit()
                    }
                    mantissa *= 10L
                    exponent--
                }
                if (mantissa > 922337203685477580L) {
                    return ParseErrors.instance.handleInvalidDigit()
                }
                mantissa = mantissa * 10 + (charAt - 48)
                digitCount = newDigitCount + 1
                // This catches a wrap caused by adding the last digit: 922337203685477580 * 10 + 9
                // exceeds Long.MAX_VALUE and turns negative.
                if (mantissa < 0) {
                    return ParseErrors.instance.handleInvalidDigit()
                }
            } else {
                // Code 46 is '.'. A second point or any other character ends the mantissa scan.
                if (charAt != 46 || decimalSeen) {
                    break
                }
                decimalPos = logLevel - numberStart
                decimalSeen = true
            }
            logLevel++
        }
        if (decimalSeen && logLevel == decimalPos + 1) {
            return ParseErrors.instance.handleInvalidDigit()
        }
        // Only zeros, as in "000", parse as zero, with digitCount forced to 1 for the magnitude
        // check. No digits at all is an error.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return ParseErrors.instance.handleInvalidDigit()
            }
            digitCount = 1
        }
        if (decimalSeen) {
            // This replaces any held-back zero count. For "12.5": decimalPos 2, leadingZeros 0,
            // digitCount 3 gives exponent -1, so 125e-1. For "0.05": 1 - 2 - 1 = -2, so 5e-2. For
            // "1.50": 1 - 0 - 2 = -1, so 15e-1.
            exponent = decimalPos - leadingZeros - digitCount
        }
        if ((logLevel < end) && (str[logLevel] == 'e' || str[logLevel] == 'E')) {
            logLevel++
            val signPos = logLevel
            // "1e" ending at the e is rejected.
            if (signPos == end) {
                return ParseErrors.instance.handleInvalidDigit()
            }
            val signChar = str[signPos]
            var exponentNegative = false
            var noExponent = false
            if (signChar == '+') {
                logLevel++
            } else if (signChar == '-') {
                logLevel++
                exponentNegative = true
            } else if (signChar !in '0'..'9') {
                // When the e is followed by neither a sign nor a digit, it is not an exponent, and
                // the cursor steps back onto it. For example, "2em" returns 2 with the cursor on
                // the e.
                logLevel--
                noExponent = true
            }
            if (!noExponent) {
                val exponentStart = logLevel
                var exponentValue = 0
                while (logLevel < end) {
                    val digit = str[logLevel].code
                    if (digit < 48 || digit > 57) {
                        break
                    }
                    if (exponentValue > 922337203685477580L) {
                        return ParseErrors.instance.handleInvalidDigit()
                    }
                    exponentValue = exponentValue * 10 + (digit - 48)
                    logLevel++
                }
                // A sign with no digits after it, as in "1e+", is rejected.
                if (logLevel == exponentStart) {
                    return ParseErrors.instance.handleInvalidDigit()
                }
                exponent = if (exponentNegative) {
                    exponent - exponentValue
                } else {
                    exponent + exponentValue
                }
            }
        }
        // magnitude is the count of digits before the point in scientific form, for example 12.5
        // gives 3 + -1 = 2. The limits lie just outside the Float range of about 3.4e38 down to
        // 1.4e-45.
        val magnitude = digitCount + exponent
        if ((magnitude > 39) || (magnitude < -44)) {
            return ParseErrors.instance.handleInvalidDigit()
        }
        var f = mantissa.toFloat()
        // A zero mantissa skips scaling and stays 0.
        if (mantissa != 0L) {
            if (exponent > 0) {
                f *= POSITIVE_POWERS_OF_TEN[exponent]
            } else if (exponent < 0) {
                // Exponents below -38 fall outside the table, so 1e-20 is applied first and 20 is
                // taken off. For example, 1e-40 becomes 1 * 1e-20 * 1e-20.
                if (exponent < -38) {
                    f *= 1.0E-20f
                    exponent += 20
                }
                f *= NEGATIVE_POWERS_OF_TEN[-exponent]
            }
        }
        // The sign is applied last, so "-0" yields -0.0f.
        return if (negative) -f else f
    }

    /**
     * Milliseconds to nanoseconds in Long arithmetic, so a width of 250 gives 250000000 without
     * Int overflow.
     */
    override fun toNanos(initial: TypedValueContainer, target: TypedValueContainer, extra: TypedValueContainer): Long {
        return width * 1000000L
    }

    /**
     * logLevel is compared with Android's priority constants, from VERBOSE 2 to ERROR 6. A message
     * is written when its priority is at or above logLevel. A null msg throws.
     */
    fun error(tag: String?, msg: String?) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg!!)
        }
    }

    /**
     * With logLevel 100, a time of 50000000 ns picks initial and 100000000 ns picks target.
     */
    override fun selectByTime(timeNanos: Long, initial: TypedValueContainer, target: TypedValueContainer, extra: TypedValueContainer): TypedValueContainer {
        return if (timeNanos < logLevel * 1000000L)
            initial
        else
            target
    }

    override fun selectLast(initial: TypedValueContainer, target: TypedValueContainer, extra: TypedValueContainer): TypedValueContainer {
        return extra
    }

    /**
     * Same gate at WARN; a null msg throws.
     */
    fun warn(tag: String?, msg: String?) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, msg!!)
        }
    }

    /**
     * Input is logLevel groups of position, red, green and blue, each colour channel in 0..1,
     * followed by optional position and opacity pairs. A logLevel of -1 means the group count is
     * inferred.
     */
    override fun parseColorStops(jsonReader: JsonReader2, scale: Float): FloatIntCurve {
        val arrayList = ArrayList<Float>()
        // When peek returns 1, the values are wrapped in an array, which is opened and closed
        // around the reads.
        val isArray = jsonReader.peek() == 1
        if (isArray) {
            jsonReader.beginArray()
        }
        while (jsonReader.hasNext()) {
            arrayList.add(jsonReader.nextDouble().toFloat())
        }
        // A single colour whose first value is 1 becomes two equal stops at 0 and 1. For example,
        // [1, .5, .2, .1] becomes [0, .5, .2, .1, 1, .5, .2, .1] with a count of 2.
        if (arrayList.size == 4 && arrayList[0] == 1f) {
            arrayList[0] = 0f
            arrayList.add(1f)
            arrayList.add(arrayList[1])
            arrayList.add(arrayList[2])
            arrayList.add(arrayList[3])
            logLevel = 2
        }
        if (isArray) {
            jsonReader.endArray()
        }
        if (logLevel == -1) {
            // Eight values infer 2 colour stops.
            logLevel = arrayList.size / 4
        }
        val colorCount = logLevel
        val positions = FloatArray(colorCount)
        val colors = IntArray(colorCount)
        var i = 0
        var red = 0
        var green = 0
        while (i < logLevel * 4) {
            val colorIndex = i / 4
            val value = arrayList[i].toDouble()
            when (i % 4) {
                0 -> {
                    if (colorIndex > 0) {
                        val previous = positions[colorIndex - 1]
                        val current = value.toFloat()
                        // A position not above the previous one is replaced by current + 0.01, so
                        // 0.5 after 0.5 becomes 0.51.
                        if (previous >= current) {
                            positions[colorIndex] = current + 0.01f
                        } else {
                            positions[colorIndex] = value.toFloat()
                        }
                    } else {
                        positions[colorIndex] = value.toFloat()
                    }
                }
                // Channels are scaled by 255 and truncated, so 0.5 gives 127. Colour stops always
                // get alpha 255.
                1 -> red = (value * 255.0).toInt()
                2 -> green = (value * 255.0).toInt()
                3 -> {
                    colors[colorIndex] = Color.argb(255, red, green, (value * 255.0).toInt())
                }
            }
            i++
        }
        val floatIntCurve = FloatIntCurve(positions, colors)
        val colorStopsEnd = logLevel * 4
        if (arrayList.size > colorStopsEnd) {
            // Parity of the absolute index works because colorStopsEnd is a multiple of 4, so even
            // indexes hold positions.
            val opacityCount = (arrayList.size - colorStopsEnd) / 2
            val opacityPositions = FloatArray(opacityCount)
            val opacities = FloatArray(opacityCount)
            var opacityIndex = 0
            for (index in colorStopsEnd until arrayList.size) {
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = arrayList[index]
                } else {
                    opacities[opacityIndex] = arrayList[index]
                    opacityIndex++
                }
            }
            var mergedPositions: FloatArray = floatIntCurve.keys
            if (mergedPositions.isEmpty()) {
                // With no colour stops, the opacity positions are used as they stand.
                mergedPositions = opacityPositions
            } else if (opacityCount != 0) {
                val mergedSize = mergedPositions.size + opacityCount
                val merged = FloatArray(mergedSize)
                var duplicates = 0
                var colorCursor = 0
                var opacityCursor = 0
                // This is a two-way merge in which NaN marks an exhausted side, and equal
                // positions are written once. For colours [0, 1] and opacities [0, 0.5], it writes
                // 0 (a duplicate), 0.5, 1, then a leftover slot.
                for (index in 0 until mergedSize) {
                    val colorPosition = if (colorCursor < mergedPositions.size) mergedPositions[colorCursor] else Float.NaN
                    val opacityPosition = if (opacityCursor < opacityCount) opacityPositions[opacityCursor] else Float.NaN
                    if (!java.lang.Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                        if (!java.lang.Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                            merged[index] = colorPosition
                            colorCursor++
                            opacityCursor++
                            duplicates++
                        } else {
                            merged[index] = opacityPosition
                            opacityCursor++
                        }
                    } else {
                        merged[index] = colorPosition
                        colorCursor++
                    }
                }
                // Trimming drops the trailing slots left unfilled by duplicates, for example 4
                // down to 3.
                mergedPositions = if (duplicates == 0) merged else Arrays.copyOf(merged, mergedSize - duplicates)
            }
            val mergedColors = IntArray(mergedPositions.size)
            for (index in mergedPositions.indices) {
                val position = mergedPositions[index]
                // An exact match gives an index; a miss gives a negative value.
                val colorSearch = Arrays.binarySearch(positions, position)
                var opacitySearch = Arrays.binarySearch(opacityPositions, position)
                val curveColors = floatIntCurve.values
                // At a colour stop, the RGB is kept and only the alpha comes from the opacity
                // stops.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    val color = curveColors[colorSearch]
                    // A single opacity stop, or a position at or before the first one, takes the
                    // first opacity.
                    if (opacityCount < 2 || position <= opacityPositions[0]) {
                        mergedColors[index] = Color.argb((opacities[0] * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                    } else {
                        var stop = 1
                        while (true) {
                            if (stop < opacityCount) {
                                val stopPosition = opacityPositions[stop]
                                // The walk stops at the first opacity stop at or after the
                                // position, or at the last stop. Past the last stop, that stop's
                                // opacity is used; between stops, it is interpolated. For stops
                                // 0→1 and 1→0.5, position 0.5 gives 0.75, which is alpha 191.
                                if (stopPosition < position && stop != opacityCount - 1) {
                                    stop++
                                } else {
                                    val opacity = if (stopPosition <= position) {
                                        opacities[stop]
                                    } else {
                                        val previousPosition = opacityPositions[stop - 1]
                                        MathUtils.lerp(opacities[stop - 1], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition))
                                    }
                                    mergedColors[index] = Color.argb((opacity * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                                    break
                                }
                            } else {
                                // Here opacityCount is at least 2 and the walk halts at the last
                                // index, so this branch is not reached.
                                throw IllegalArgumentException("Unreachable code.")
                            }
                        }
                    }
                } else {
                    if (opacitySearch < 0) {
                        // A miss is turned into its insertion point before indexing opacities.
                        opacitySearch = -(opacitySearch + 1)
                    }
                    val opacity = opacities[opacitySearch]
                    // At the first colour position, or with one colour, the first curve colour is
                    // taken unchanged, without applying opacity.
                    if (curveColors.size < 2 || position == positions[0]) {
                        mergedColors[index] = curveColors[0]
                    } else {
                        var stop = 1
                        while (true) {
                            if (stop < colorCount) {
                                val stopPosition = positions[stop]
                                if (stopPosition < position && stop != colorCount - 1) {
                                    stop++
                                } else {
                                    // At or past the last colour stop, that colour is used.
                                    // Otherwise the colour is blended between its neighbours; for
                                    // stops at 0 and 1, position 0.25 blends with fraction 0.25.
                                    // Alpha comes from the opacity either way.
                                    if (stop == colorCount - 1 && position >= stopPosition) {
                                        mergedColors[index] = Color.argb((opacity * 255.0f).toInt(), Color.red(curveColors[stop]), Color.green(curveColors[stop]), Color.blue(curveColors[stop]))
                                    } else {
                                        val previousStop = stop - 1
                                        val previousPosition = positions[previousStop]
                                        val blended = IoUtils.interpolateColor((position - previousPosition) / (stopPosition - previousPosition), curveColors[previousStop], curveColors[stop])
                                        mergedColors[index] = Color.argb((opacity * 255.0f).toInt(), Color.red(blended), Color.green(blended), Color.blue(blended))
                                    }
                                    break
                                }
                            } else {
                                throw IllegalArgumentException("Unreachable code.")
                            }
                        }
                    }
                }
            }
            return FloatIntCurve(mergedPositions, mergedColors)
        }
        // Without opacity pairs, the colour-only curve is returned, with alpha 255 throughout.
        return floatIntCurve
    }

    fun debug(tag: String?, msg: String?) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg!!)
        }
    }

    fun info(tag: String?, msg: String?) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg!!)
        }
    }

    /**
     * Unlike the other log methods, msg is passed on without a null check.
     */
    fun errorWithCause(tag: String?, msg: String?, cause: Throwable?) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg, cause)
        }
    }

    override fun getValue(thisRef: BasicLog, property: PrefabHandler<*>): Any? {
        // The entry read depends on whatever logLevel holds at the time of the call.
        return thisRef.values[logLevel]
    }

    companion object {
        /**
         * Entry k is 10^k, indexed by a positive exponent of 0 to 38.
         */
        @JvmField
        val POSITIVE_POWERS_OF_TEN: FloatArray = floatArrayOf(
            1e+0f, 1e+1f, 1e+2f, 1e+3f, 1e+4f, 1e+5f, 1e+6f, 1e+7f, 1e+8f, 1e+9f,
            1e+10f, 1e+11f, 1e+12f, 1e+13f, 1e+14f, 1e+15f, 1e+16f, 1e+17f, 1e+18f, 1e+19f,
            1e+20f, 1e+21f, 1e+22f, 1e+23f, 1e+24f, 1e+25f, 1e+26f, 1e+27f, 1e+28f, 1e+29f,
            1e+30f, 1e+31f, 1e+32f, 1e+33f, 1e+34f, 1e+35f, 1e+36f, 1e+37f, 1e+38f
        )

        @JvmField
        val PROPAGATION_KEYS = arrayOf(
            "android:visibilityPropagation:visibility",
            "android:visibilityPropagation:center"
        )

        /**
         * Entry k is 10^-k, indexed by the negated exponent.
         */
        @JvmField
        val NEGATIVE_POWERS_OF_TEN: FloatArray = floatArrayOf(
            1e-0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
            1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f,
            1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f,
            1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
        )

        // Shared locking object
        @JvmField
        val lock = Any()

        /**
         * Public and writable, so it can be replaced outside getInstance.
         */
        @Volatile
        @JvmField
        var instance: ColorLogParser? = null

        @JvmStatic
        fun getInstance(): ColorLogParser {
            // Every call takes the lock. The first call creates an instance at 3, Android's DEBUG
            // level.
            synchronized(lock) {
                var current = instance
                if (current == null) {
                    current = ColorLogParser(3)
                    instance = current
                }
                return current
            }
        }

        @JvmStatic
        fun createTag(str: String?): String {
            // A null str throws.
            val length = str!!.length
            val sb = StringBuilder(23)
            sb.append("WM-")
            // The result is "WM-" plus at most 20 characters, so it is never longer than 23. A
            // 25-character name keeps its first 20.
            if (length >= 20) {
                sb.append(str, 0, 20)
            } else {
                sb.append(str)
            }
            return sb.toString()
        }
    }
}
