/*
 * Turns each User into a flag that is true when the stored birth date falls in the current month
 * on or before today's day, and forwards it downstream.
 */
package kz.zenleria.arbuzkz.main

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kz.zenleria.arbuzkz.User
import unnamed.DateFormatStyle
import unnamed.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringUtils

class TabBarViewModelMap7Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<User> {
    override suspend fun emit(it: User) {
        val dateOfBirth = it.dateOfBirth
        val defaultLocale = DateUtils.defaultLocale
        val isBlankDate = StringUtils.isBlank(dateOfBirth)
        var isBirthdayPassed = false
        // A blank date skips parsing, so the flag stays false.
        if (!isBlankDate) {
            val format = DateFormatStyle.YEAR_MONTH_DAY
            // Because the fallback is today, a non-blank date that fails to parse always passes
            // the check below and emits true.
            val fallback = LocalDate.now()
            // An unparsable date falls back to today
            val date = runCatching {
                LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            }.getOrDefault(fallback)
            val today = LocalDate.now()
            // The year is ignored: a birth date of 1990-03-05 gives true from March 5 to March 31
            // and false in every other month.
            if (date.dayOfMonth <= today.dayOfMonth && date.month == today.month) {
                isBirthdayPassed = true
            }
        }
        val value = isBirthdayPassed
        collector.emit(value)
    }
}
