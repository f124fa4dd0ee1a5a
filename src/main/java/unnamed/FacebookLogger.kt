package unnamed

/** Facebook's app-events logger (`com.facebook.appevents.AppEventsLogger`). */
typealias FacebookLogger = com.facebook.appevents.AppEventsLogger
