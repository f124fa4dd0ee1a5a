package unnamed

/** Library type `kotlinx.coroutines.Job`. */
typealias Job = kotlinx.coroutines.Job
