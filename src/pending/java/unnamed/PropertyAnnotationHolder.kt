/*
 * Hands only the annotations to the base class constructor.
 */
package unnamed

class PropertyAnnotationHolder(
    annotations: Jd,
    correspondingProperty: YE1,
) : WorkRequestBase(annotations)
