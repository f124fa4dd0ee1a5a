package unnamed

/** Date patterns the app parses and formats with (see DateUtils.kt). */
enum class DateFormatStyle(val value: String) {
    YEAR_MONTH_DAY("yyyy-MM-dd"),
    YEAR_MONTH_DAY_HOUR_MINUTE_SECOND("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_ZONE("yyyy-MM-dd'T'HH:mm:ssXXX"),
}
