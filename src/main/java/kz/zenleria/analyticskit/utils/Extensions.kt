package kz.zenleria.analyticskit.utils

import android.os.Bundle

// Copies all non-null values of the bundle, keeping key order
fun Bundle.toMap(): Map<String, Any> {
    // LinkedHashMap keeps the bundle's key iteration order.
    val map = LinkedHashMap<String, Any>()
    for (key in keySet()) {
        get(key)?.let { map[key] = it }
    }
    return map
}
