// Stand-in for Firebase Remote Config settings (com.google.firebase:firebase-config): the stand-in
// never fetches, so the fetch interval is not kept.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
