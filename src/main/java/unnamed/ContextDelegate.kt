package unnamed

/** The API-call wrapper that HomeAPIRepository implements: the same as [ApiCallHandler]. */
typealias ContextDelegate = ApiCallHandler
