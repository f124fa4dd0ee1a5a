package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Up to two fraction digits with a comma ("2,5", "3"). */
fun formatDecimal(value: Double): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.US).apply { decimalSeparator = ',' }).format(value)
