package unnamed

/** Same default screen transition as [DefaultAnimations]. */
typealias AnimationDefaults = DefaultAnimations
