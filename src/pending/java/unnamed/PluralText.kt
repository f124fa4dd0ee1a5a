package unnamed

/**
 * Текст с формами множественного числа для трёх локалей (ru/en/kk).
 */
data class PluralText(
    @JvmField val ru: RussianForms,
    @JvmField val en: EnglishForms,
    @JvmField val kk: KazakhForms,
) : PluralSource
