/*
 * Abstract base for a color space described by a name, a packed model value and an id.
 * Construction checks that the name is non-empty and that the id lies in -1..63. Subclasses supply
 * component ranges, packing, computation and conversion, while equality and hashing use all three
 * fields.
 */
package unnamed

public abstract class ColorSpace(
    public val name: String,
    public val model: Long,
    public val id: Int
) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        require(id in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    public open val isSrgb: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means instances of different subclasses never compare equal, even
        // when their name, id and model match.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (name != that.name) {
            return false
        }
        return ColorModels.areEqual(model, that.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    public final override fun toString(): String {
        return "$name (id=$id, model=${ColorModels.describe(model)})"
    }

    public abstract fun getMinValue(component: Int): Float

    public abstract fun getMaxValue(component: Int): Float

    public abstract fun packValues(v0: Float, v1: Float, v2: Float): Long

    public abstract fun computeValue(v0: Float, v1: Float, v2: Float): Float

    public abstract fun convertValues(v0: Float, v1: Float, v2: Float, v3: Float, colorSpace: ColorSpace): Long
}
