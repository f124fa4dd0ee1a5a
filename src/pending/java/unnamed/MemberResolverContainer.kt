/*
 * Bundles the components used to deserialize declarations: storage, module, class data lookup,
 * annotation loading, package fragments, error reporting, type checking and several filters and
 * providers. The primary constructor stores the given components and fills four fields with fixed
 * shared instances. It then builds a ClassDeserializer over the finished container. The secondary
 * constructor supplies defaults for some components and renames others. newFunction creates a
 * CardBindingBinding bound to this container, and findClass passes a class id to the class
 * deserializer.
 */
package unnamed

public class MemberResolverContainer public constructor(
    storageManager: StorageManager,
    moduleDescriptor: ModuleDescriptor,
    classDataFinder: ClassDataFinder,
    annotationAndConstantLoader: AnnotationLoader,
    packageFragmentProvider: PackageFragmentProvider,
    errorReporter: ErrorReporter,
    flexibleTypeDeserializer: FlexibleTypeDeserializer,
    fictitiousClassDescriptorFactories: Iterable<Any>,
    notFoundClasses: SessionLifecycleClient,
    additionalClassPartsProvider: AdditionalClassParts,
    platformDependentDeclarationFilter: DescriptorFilter,
    extensionRegistryLite: Continuation2,
    kotlinTypeChecker: KotlinTypeChecker,
    samConversionResolver: ConfigurableHolder,
    typeAttributeTranslators: List<Any>,
    enumEntriesDeserializationSupport: FlagProvider,
) {
    /**
     * Each field below holds either a constructor argument or a fixed instance chosen in init.
     */
    public val storageManager: StorageManager

    public val moduleDescriptor: ModuleDescriptor

    public val classDataFinder: ClassDataFinder

    public val annotationAndConstantLoader: AnnotationLoader

    public val packageFragmentProvider: PackageFragmentProvider

    public val errorReporter: ErrorReporter

    public val flexibleTypeDeserializer: FlexibleTypeDeserializer

    public val fictitiousClassDescriptorFactories: Iterable<Any>

    public val notFoundClasses: SessionLifecycleClient

    public val additionalClassPartsProvider: AdditionalClassParts

    public val platformDependentDeclarationFilter: DescriptorFilter

    public val extensionRegistryLite: Continuation2

    public val configuration: TypeCheckerAdapter

    public val kotlinTypeChecker: KotlinTypeChecker

    public val localClassifierTypeSettings: LocalClassifierSettings

    public val lookupTracker: Shape

    public val contractDeserializer: ContractDeserializer

    public val enumEntriesDeserializationSupport: FlagProvider

    public val typeAttributeTranslators: List<Any>

    public val classDeserializer: ClassDeserializer

    /**
     * The samConversionResolver argument is accepted but not stored in any field.
     */
    init {
        this.storageManager = storageManager
        this.moduleDescriptor = moduleDescriptor
        this.classDataFinder = classDataFinder
        this.annotationAndConstantLoader = annotationAndConstantLoader
        this.packageFragmentProvider = packageFragmentProvider
        this.errorReporter = errorReporter
        this.flexibleTypeDeserializer = flexibleTypeDeserializer
        this.fictitiousClassDescriptorFactories = fictitiousClassDescriptorFactories
        this.notFoundClasses = notFoundClasses
        this.additionalClassPartsProvider = additionalClassPartsProvider
        this.platformDependentDeclarationFilter = platformDependentDeclarationFilter
        this.extensionRegistryLite = extensionRegistryLite
        // Fixed instances, not arguments: the same holds for localClassifierTypeSettings,
        // lookupTracker and contractDeserializer below.
        this.configuration = TypeCheckerAdapter.variantOne
        this.kotlinTypeChecker = kotlinTypeChecker
        this.localClassifierTypeSettings = LocalClassifierSettings.standard
        this.lookupTracker = Shape.defaultLookupTracker
        this.contractDeserializer = ContractSupport.instance
        this.enumEntriesDeserializationSupport = enumEntriesDeserializationSupport
        this.typeAttributeTranslators = typeAttributeTranslators
        // Created last because it receives this, so any field it reads from the container while it
        // is being built is already assigned.
        this.classDeserializer = ClassDeserializer(this)
    }

    /**
     * Passes contextOwner as classDataFinder and typeDeserializer as annotationAndConstantLoader.
     * It also fixes errorReporter to ErrorReporter.noOp, flexibleTypeDeserializer to
     * AlignmentCompanion.instance, and typeAttributeTranslators to a one-element list holding
     * DefaultAnnotations.instance. Callers may omit kotlinTypeChecker and
     * enumEntriesDeserializationSupport.
     */
    public constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        contextOwner: ContextOwner,
        typeDeserializer: TypeDeserializer,
        packageFragmentProvider: PackageFragmentProvider,
        fictitiousClassDescriptorFactories: Iterable<Any>,
        notFoundClasses: SessionLifecycleClient,
        additionalClassPartsProvider: AdditionalClassParts,
        platformDependentDeclarationFilter: DescriptorFilter,
        extensionRegistryLite: Continuation2,
        kotlinTypeChecker: KotlinTypeChecker = DefaultTypeChecker.instance,
        samConversionResolver: ConfigurableHolder,
        enumEntriesDeserializationSupport: FlagProvider = Shape.defaultEnumEntriesSupport,
    ) : this(
        storageManager = storageManager,
        moduleDescriptor = moduleDescriptor,
        classDataFinder = contextOwner,
        annotationAndConstantLoader = typeDeserializer,
        packageFragmentProvider = packageFragmentProvider,
        errorReporter = ErrorReporter.noOp,
        flexibleTypeDeserializer = AlignmentCompanion.instance,
        fictitiousClassDescriptorFactories = fictitiousClassDescriptorFactories,
        notFoundClasses = notFoundClasses,
        additionalClassPartsProvider = additionalClassPartsProvider,
        platformDependentDeclarationFilter = platformDependentDeclarationFilter,
        extensionRegistryLite = extensionRegistryLite,
        kotlinTypeChecker = kotlinTypeChecker,
        samConversionResolver = samConversionResolver,
        typeAttributeTranslators = ClassListFactory.singletonList2(DefaultAnnotations.instance),
        enumEntriesDeserializationSupport = enumEntriesDeserializationSupport
    )

    /**
     * Passes this container first, then nameResolver before descriptor, unlike the parameter
     * order. The last two arguments are always null and EmptyList.instance, and contextProto may
     * itself be null.
     */
    public fun newFunction(
        descriptor: HasConfig,
        nameResolver: NameResolver,
        typeTable: ValueHolder,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion,
        contextProto: ContextProto?,
    ): CardBindingBinding = CardBindingBinding(
        this,
        nameResolver,
        descriptor,
        typeTable,
        versionRequirementTable,
        metadataVersion,
        contextProto,
        null,
        EmptyList.instance
    )

    /**
     * Delegates to classDeserializer.deserialize with null as the second argument, and returns its
     * result unchanged.
     */
    public fun findClass(classId: ClassId): ClassDescriptorResult {
        ClassDeserializer.skippedClassIds
        return this.classDeserializer.deserialize(classId, null)
    }
}
