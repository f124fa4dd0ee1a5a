package unnamed

/** An amount as the app shows it in texts ("1 500"); same as [formatAmount]. */
fun Double.format(): String = formatAmount(this)
