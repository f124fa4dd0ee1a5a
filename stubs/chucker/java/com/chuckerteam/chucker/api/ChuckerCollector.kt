// Stand-in for Chucker's collector (com.github.chuckerteam.chucker:library): keeps nothing.
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(
    context: Context,
    showNotification: Boolean = true,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK,
)
