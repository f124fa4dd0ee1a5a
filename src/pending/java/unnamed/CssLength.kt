/*
 * Stores a length as a float plus an integer unit code and converts it to pixels.
 * toPixelsWithoutRenderer handles only renderer-free branches. resolveWithRenderer adds text-size
 * and width-relative cases read from renderState and dimensions(). The other resolve methods
 * special-case unit code 9, which toString names "percent", against the diagonal, a caller-given
 * base or the height.
 */
package unnamed

class CssLength : Cloneable {
    @JvmField val value: Float
    @JvmField val unit: Int

    constructor(unit: Int, value: Float) {
        ParamChecks.checkParameter(unit, "unit")
        this.value = value
        this.unit = unit
    }

    constructor(value: Float) {
        this.value = value
        // Without an explicit unit, code 1 is used, which toString names px.
        this.unit = 1
    }

    fun isZero(): Boolean = value == 0.0f

    fun isNegative(): Boolean = value < 0.0f

    fun resolveToPixels(renderer: ViewModelFlows): Float {
        val c = when (unit) {
            9 -> {
                // percentage of the normalized viewport diagonal
                val dimensions = renderer.dimensions()
                // Without dimensions the raw value is returned unscaled.
                if (dimensions != null) {
                    val w = dimensions.width
                    val h = dimensions.height
                    var pct = value
                    // For a square viewport the diagonal divided by √2 is just the width, so the
                    // root is skipped. Example: 300×400 gives sqrt(250000)=500, 500/1.4142≈353.55,
                    // and value 10 becomes 35.36.
                    if (w == h) {
                        pct *= w
                    } else {
                        pct *= (Math.sqrt(h.toDouble() * h.toDouble() + w * w) / 1.414213562373095).toFloat()
                    }
                    pct / 100.0f
                } else value
            }
            else -> resolveWithRenderer(renderer)
        }
        return c
    }

    fun resolvePercentOf(renderer: ViewModelFlows, percent: Float): Float {
        // Only unit 9 uses percent as its base, e.g. value 50 with percent 200 gives 100; every
        // other unit ignores percent.
        return if (unit == 9) {
            (value * percent) / 100.0f
        } else {
            resolveWithRenderer(renderer)
        }
    }

    fun resolveVertical(renderer: ViewModelFlows): Float {
        return if (unit == 9) {
            val dimensions = renderer.dimensions()
            if (dimensions != null) {
                (value * dimensions.height) / 100.0f
            } else value
        } else {
            resolveWithRenderer(renderer)
        }
    }

    fun toPixelsWithoutRenderer(): Float {
        return when (IntrinsicHelpers.ordinalOf(this.unit)) {
            // Branches follow the ordinal from IntrinsicHelpers.ordinalOf, not the raw unit code,
            // and each scales by 96 before a fixed divisor; e.g. 2 in the ordinal-4 branch gives
            // 2*96/2.54 ≈ 75.6.
            3 -> value * 96.0f
            4 -> (value * 96.0f) / 2.54f
            5 -> (value * 96.0f) / 25.4f
            6 -> (value * 96.0f) / 72.0f
            7 -> (value * 96.0f) / 6.0f
            else -> value
        }
    }

    fun resolveWithRenderer(renderer: ViewModelFlows): Float {
        return when (IntrinsicHelpers.ordinalOf(unit)) {
            1 -> {
                // Ordinals 1 and 2 require renderState to be a TextRenderState, or the cast
                // throws; ordinal 2 uses half the text size.
                val state = renderer.renderState as TextRenderState
                value * state.paint.textSize
            }
            2 -> {
                val state = renderer.renderState as TextRenderState
                value * (state.paint.textSize / 2.0f)
            }
            3 -> value * 96.0f
            4 -> (value * 96.0f) / 2.54f
            5 -> (value * 96.0f) / 25.4f
            6 -> (value * 96.0f) / 72.0f
            7 -> (value * 96.0f) / 6.0f
            8 -> {
                val dimensions = renderer.dimensions()
                if (dimensions != null) {
                    (value * dimensions.width) / 100.0f
                } else value
            }
            else -> value
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(value.toString())
        val unitName = when (unit) {
            1 -> "px"
            2 -> "em"
            3 -> "ex"
            4 -> "in"
            5 -> "cm"
            6 -> "mm"
            7 -> "pt"
            8 -> "pc"
            9 -> "percent"
            else -> "null"
        }
        // No separator is added, so 12 with code 1 prints as 12.0px and an unknown code as
        // 12.0null.
        sb.append(unitName)
        return sb.toString()
    }
}
