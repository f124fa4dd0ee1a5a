/*
 * Turns an ApiOrder into an EditableOrder. When editableUntil is null, or parsing it gives null,
 * the edit deadline falls back to the current moment.
 */
@file:JvmName("ApiOrderKt")

package kz.zenleria.arbuzkz.order.data

import java.time.LocalDateTime
import kz.zenleria.arbuzkz.order.domain.entity.EditableOrder
import unnamed.DateFormatStyle
import unnamed.parseDateTimeOrNull

fun ApiOrder.toEditableOrder(): EditableOrder =
    EditableOrder(
        order = this.map(),
        editableUntil = editableUntil?.parseDateTimeOrNull(DateFormatStyle.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND)
            ?: LocalDateTime.now()
    )
