/*
 * Kotlin extensions that parse and format dates with SimpleDateFormat, plus an object that
 * forwards to them for Java-style calls. Each call builds a fresh formatter, so no formatter
 * instance is shared between calls. The parsing helpers differ only in how they handle failure:
 * they return the current date, null, or an empty string.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Russian language with the kz region; every formatter built here uses it except the one in
 * formatDateWithLocale.
 */
val ruKzLocale = Locale("ru", "kz")

/**
 * The receiver must be year-month-day text; any exception, including one from a bad pattern in
 * outputFormat, yields an empty string.
 */
fun String.formatDateString(outputFormat: DateFormatStyle): String {
    return try {
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd", ruKzLocale)
        val date = inputFormatter.parse(this) ?: Date() // Используем текущую дату по умолчанию
        val outputFormatter = SimpleDateFormat(outputFormat.value, ruKzLocale)
        outputFormatter.format(date)
    } catch (e: Throwable) {
        ""
    }
}

fun String.parseDate(
    format: DateFormatStyle
): Date {
    // Created before parsing, so the fallback is the time of the call.
    val defaultValue = Date() // Текущая дата как значение по умолчанию

    return try {
        val formatter = SimpleDateFormat(format.value, ruKzLocale)
        formatter.parse(this) ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}

fun String.parseDateOrNull(
    format: DateFormatStyle
): Date? {
    return try {
        val formatter = SimpleDateFormat(format.value, ruKzLocale)
        formatter.parse(this)
    } catch (e: Throwable) {
        null
    }
}


fun Date.formatDate(format: DateFormatStyle): String {
    val formatter = SimpleDateFormat(format.value, ruKzLocale)
    return formatter.format(this)
}

fun Date.formatDateWithLocale(format: DateFormatStyle, locale: Locale): String {
    val formatter = SimpleDateFormat(format.value, locale)
    return formatter.format(this)
}

/** The functions above called in the Java-facade form `DateUtils.parseDate(text, style)`. */
object DateUtils {
    /**
     * Both properties read the JVM default locale on each access rather than ruKzLocale.
     */
    val defaultLocale: Locale get() = Locale.getDefault()
    val currentLocale: Locale get() = Locale.getDefault()
    fun parseDate(text: String, format: DateFormatStyle): Date = text.parseDate(format)
    fun formatDate(date: Date, format: DateFormatStyle): String = date.formatDate(format)
    fun parseDateOrNull(text: String, format: DateFormatStyle): Date? = text.parseDateOrNull(format)
    fun format(date: Date, format: DateFormatStyle): String = date.formatDate(format)
    /** Re-formats a date text written in [from] (year-month-day by default) into [to]; "" if it does not parse. */
    fun convert(text: String, to: DateFormatStyle, from: DateFormatStyle = DateFormatStyle.YEAR_MONTH_DAY): String =
        text.parseDateOrNull(from)?.formatDate(to) ?: ""
}
