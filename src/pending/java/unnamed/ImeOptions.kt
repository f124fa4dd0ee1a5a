/*
 * Holds the keyboard settings of a text input as an immutable value whose equality covers all six
 * fields. hashCode folds the fields with multiplier 31 in declaration order, and toString prints
 * the same fields plus a fixed null for platform options.
 */
package unnamed

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: KeyboardCapitalization,
    val autoCorrect: Boolean,
    val keyboardType: KeyboardTypeOption,
    val imeAction: ImeActionOption,
    val hintLocales: LocaleList2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false
        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // slot of the platform options, which are always null
        result = 31 * result
        result = 31 * result + hintLocales.hashCode()
        return result
    }

    override fun toString(): String =
        "ImeOptions(singleLine=$singleLine, capitalization=$capitalization, autoCorrect=$autoCorrect, " +
                "keyboardType=$keyboardType, imeAction=$imeAction, platformImeOptions=null, hintLocales=$hintLocales)"

    companion object {
        /**
         * Default is multi-line with autocorrect on and the default locale list; capitalization,
         * keyboard type and IME action are built from the codes 0, 1 and 1.
         */
        val Default = ImeOptions(
            singleLine = false,
            capitalization = KeyboardCapitalization(0),
            autoCorrect = true,
            keyboardType = KeyboardTypeOption(1),
            imeAction = ImeActionOption(1),
            hintLocales = LocaleList2.Default
        )
    }
}
