/*
 * A final pipeline adding nothing of its own; all six constructor arguments go unchanged to
 * BasePipeline.
 */
package unnamed;

public final class ExtendedPipeline extends BasePipeline {
    public ExtendedPipeline(ClassDescriptorResult classDescriptorResult, ClassLoaderRef classLoadRef, TypedIterable annotations, boolean showSensitiveData, TypeResolver typeResolver, Logger logger) {
        super(classDescriptorResult, classLoadRef, annotations, showSensitiveData, typeResolver, logger);
    }
}
