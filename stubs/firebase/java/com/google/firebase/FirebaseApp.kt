// Stand-in for the Firebase app (com.google.firebase:firebase-common), which the registry doesn't
// serve: it only keeps the application context it was initialized with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            checkNotNull(instance) { "Default FirebaseApp is not initialized in this process." }
    }
}
