package unnamed

/**
 * The JSON `type` label behind a tip-type key of the network module: "order_tip_fixed_type" is
 * "fixed", "order_tip_percentage_type" is "percentage", "order_tip_manual_type" is "manual".
 */
fun resolveString(key: String): String = key.removePrefix("order_tip_").removeSuffix("_type")
