/*
 * Holds size-change animation settings; the public constructor takes animationSpec before size and
 * reorders them into the private primary one.
 */
package unnamed

data class ChangeSize private constructor(
    val alignment: ContentAlignment,
    val size: Function1<*, *>,
    val animationSpec: SizeAnimationSpec,
    val clip: Boolean,
) {
    constructor(
        alignment: ContentAlignment,
        animationSpec: SizeAnimationSpec,
        size: Function1<*, *>,
        clip: Boolean,
    ) : this(alignment, size, animationSpec, clip)
}
