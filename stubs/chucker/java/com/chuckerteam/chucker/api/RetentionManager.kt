// Stand-in for Chucker's retention periods (com.github.chuckerteam.chucker:library).
package com.chuckerteam.chucker.api

class RetentionManager {
    enum class Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
}
