package unnamed

/** Raw resource ids (Lottie animations), one per onboarding page. */
typealias RawResList = List<Int>
