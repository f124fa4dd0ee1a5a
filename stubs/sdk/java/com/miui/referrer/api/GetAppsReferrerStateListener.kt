// Stand-in for Xiaomi's install-referrer library (com.miui.referrer), which the registry doesn't
// serve: AppsFlyer's SDK implements this listener, so its start can't load without the type. The
// library's client is not here, so AppsFlyer finds no Xiaomi store and nothing calls the listener.
package com.miui.referrer.api

interface GetAppsReferrerStateListener
