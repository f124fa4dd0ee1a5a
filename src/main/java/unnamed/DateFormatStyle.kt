/*
 * Pairs each date layout with its pattern string in the standard letters: y year, M month, d day,
 * H hour 0 to 23, m minute, s second, E weekday, and XXX zone offset.
 */
package unnamed

/** The app's date patterns, used with the DateUtils parse and format helpers. */
enum class DateFormatStyle(val value: String) {
    YEAR_MONTH_DAY("yyyy-MM-dd"),
    DAY_MONTH("d MMMM"),
    /**
     * The literal T sits in quotes, and XXX writes the offset with a colon, or Z for zero offset.
     */
    YYYY_MM_DD_HH_MM_SS_ZONE("yyyy-MM-dd'T'HH:mm:ssXXX"),
    DAY("d"),
    YEAR_MONTH_DAY_HOUR_MINUTE_SECOND("yyyy-MM-dd HH:mm:ss"),
    /**
     * Only minutes and seconds are kept, so the hour is dropped.
     */
    MINUTES_SECONDS("mm:ss"),
    MONTH_YEAR("MM/yy"),
    DAY_MONTH_SPELLING_YEAR("d MMMM yyyy"),
    DAY_MONTH_DIGIT_YEAR("dd.MM.yyyy"),
    /**
     * EEEE and MMMM give full names in the formatter's locale.
     */
    WEEK("EEEE"),
    HOUR_MINUTE("HH:mm"),
    DAY_MONTH_YEAR("dd.MM.yy"),
    DAY_MONTH_NAME_YEAR_HOUR_MINUTE("d MMMM yyyy, HH:mm"),
}
