/*
 * Holds keyboard settings in which sentinel values mean unspecified, and toImeOptions turns them
 * into concrete IME options by substituting defaults. Equality and toString handle the coded
 * fields through the CapitalizationValue, KeyboardTypeValue and ImeActionValue helpers.
 */
package unnamed

// -1 marks an unspecified capitalization or IME action, 0 an unspecified keyboard type.
class KeyboardOptions(
    @JvmField val capitalization: Int = -1,
    @JvmField val autoCorrectEnabled: Boolean? = null,
    @JvmField val keyboardType: Int = 0,
    @JvmField val imeAction: Int = -1
) {
    /**
     * Both fields are always null: they are initialised to null and no constructor sets them.
     */
    @JvmField val showKeyboardOnFocus: Boolean? = null
    @JvmField val hintLocales: LocaleList2? = null

    /**
     * Defaults applied: capitalization -1 becomes 0, null autoCorrect becomes true, keyboardType 0
     * becomes 1, imeAction -1 becomes 1, and null hintLocales becomes LocaleList2.EMPTY; e.g.
     * DEFAULT yields (singleLine, 0, true, 1, 1, EMPTY).
     */
    fun toImeOptions(singleLine: Boolean): ImeOptionsValue = ImeOptionsValue(
        singleLine,
        if (CapitalizationValue.isSame(capitalization, -1)) 0 else capitalization,
        autoCorrectEnabled ?: true,
        if (KeyboardTypeValue.isSame(keyboardType, 0)) 1 else keyboardType,
        if (ImeActionValue.isSame(imeAction, -1)) 1 else imeAction,
        hintLocales ?: LocaleList2.EMPTY
    )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is KeyboardOptions -> false
        !CapitalizationValue.isSame(this.capitalization, other.capitalization) -> false
        this.autoCorrectEnabled != other.autoCorrectEnabled -> false
        !KeyboardTypeValue.isSame(this.keyboardType, other.keyboardType) -> false
        !ImeActionValue.isSame(this.imeAction, other.imeAction) -> false
        this.showKeyboardOnFocus != other.showKeyboardOnFocus -> false
        this.hintLocales != other.hintLocales -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // This step adds a constant 0, keeping a fixed slot in the hash chain.
        result = 31 * result + 0
        result = 31 * result + (showKeyboardOnFocus?.hashCode() ?: 0)
        result = 31 * result + (hintLocales?.locales?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "KeyboardOptions(" +
            "capitalization=${CapitalizationValue.describe(capitalization)}, " +
            "autoCorrectEnabled=$autoCorrectEnabled, " +
            "keyboardType=${KeyboardTypeValue.describe(keyboardType)}, " +
            "imeAction=${ImeActionValue.describe(imeAction)}, " +
            "platformImeOptions=null" +
            "showKeyboardOnFocus=$showKeyboardOnFocus, " +
            "hintLocales=$hintLocales)"

    companion object {
        /**
         * Every field is unspecified, so this compares equal to any KeyboardOptions() built with
         * no arguments.
         */
        @JvmField val DEFAULT: KeyboardOptions = KeyboardOptions()
    }
}
