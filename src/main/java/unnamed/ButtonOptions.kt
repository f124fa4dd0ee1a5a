package unnamed

/** Extra options of an [AppButton]; [flag] fills the width when true. */
data class ButtonOptions(val flag: Boolean)
