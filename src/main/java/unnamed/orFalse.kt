package unnamed

/** A null Boolean reads as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
