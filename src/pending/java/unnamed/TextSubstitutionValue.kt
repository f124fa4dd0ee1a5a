package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Holds an original text together with its substitution.
 *
 * @property original the original text.
 * @property substitution the substituted text.
 * @property isShowingSubstitution whether [substitution] is shown instead of [original].
 * @property layoutCache the cached layout, if any.
 */
data class TextSubstitutionValue(
    val original: AnnotatedString,
    var substitution: AnnotatedString
) {
    /**
     * Declared in the body, so not constructor parameters, but the overrides below still include
     * them.
     */
    var isShowingSubstitution = false
    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        // A differing cached layout makes otherwise equal values unequal.
        if (layoutCache != other.layoutCache) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash mixes all four fields, so changing the vars changes the hash while the value sits
        // in a hash set.
        val result = ((original.hashCode() * 31 + substitution.hashCode()) * 31 + isShowingSubstitution.hashCode()) * 31
        return result + (layoutCache?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution +
            ", isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")"
    }
}
