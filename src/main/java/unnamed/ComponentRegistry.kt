package unnamed

/** The Firebase app (`com.google.firebase.FirebaseApp`; a stand-in in stubs/ where the registry lacks the SDK). */
typealias ComponentRegistry = com.google.firebase.FirebaseApp
