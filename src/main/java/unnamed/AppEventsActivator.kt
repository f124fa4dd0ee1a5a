package unnamed

/** Facebook's app-events logger (activateApp) (`com.facebook.appevents.AppEventsLogger`). */
typealias AppEventsActivator = com.facebook.appevents.AppEventsLogger
