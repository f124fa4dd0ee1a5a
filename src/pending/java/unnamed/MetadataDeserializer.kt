/*
 * Turns the header of a compiled Kotlin class into either a package member scope or class data.
 * Both read paths filter on header kind, require both payload and strings, and decode the protobuf
 * data. A read failure becomes null only when the header version is incompatible with the
 * configured one; otherwise it is rethrown. Stability comes from header flag bits. components must
 * be assigned before any read, because every version check uses its configuration.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

class MetadataDeserializer {
    lateinit var components: MemberResolverContainer

    fun readPackageMetadata(descriptor: HasConfig, kotlinClass: BinaryKotlinClass): PackageMemberScope? {
        val readData = kotlinClass.header
        // Falls back to incompatibleData when data is null. Any kind other than a file facade or a
        // multifile part yields null.
        val model = ((readData.data
            ?: readData.incompatibleData)?.takeIf { readData.kind in fileKinds }) ?: return null
        val strings = kotlinClass.header.strings ?: return null
        val (nameResolver, proto) = try {
            try {
                ProtoReader.readPackageData(model, strings)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from " + kotlinClass.location, e)
            }
        } catch (e: Throwable) {
            // Read errors only propagate for metadata whose version is supported
            if (kotlinClass.header.version.isCompatible(MetadataVersions.fromConfiguration(components.configuration))) {
                throw e
            }
            null
        } ?: return null

        readFileMetadata(kotlinClass)
        isPreReleaseMetadata(kotlinClass)
        val containerSource = PackagePartSource(kotlinClass, proto, nameResolver, getStability(kotlinClass))
        return PackageMemberScope(
            descriptor, proto, nameResolver, kotlinClass.header.version, containerSource, components,
            "scope for $containerSource in $descriptor", EmptyNamesProvider.DEFAULT
        )
    }

    /**
     * UNSTABLE only when flag bit 0x10 is set and 0x20 is clear: flags 0x10 give UNSTABLE, while
     * 0x30 or 0 give STABLE.
     */
    fun getStability(kl : BinaryKotlinClass) = when {
        (kl.header.flags and 0x10) != 0 && (kl.header.flags and 0x20) == 0 ->
            ContainerStability.UNSTABLE
        else ->
            ContainerStability.STABLE
    }

    fun readFileMetadata(kl: BinaryKotlinClass): IncompatibleVersionData? {
        // Null for a compatible version. Otherwise the next version is CURRENT under strict
        // semantics and NEXT without it.
        return if (!kl.header.version.isCompatible(MetadataVersions.fromConfiguration(components.configuration))) {
            val version = kl.header.version
            val ownVersion = MetadataVersions.fromConfiguration(components.configuration)
            val configuredVersion = MetadataVersions.fromConfiguration(components.configuration)
            val nextVersion = if (version.isStrictSemantics) MetadataVersion.CURRENT else MetadataVersion.NEXT
            // The later of the configured version and the next version
            val expectedVersion =
                if (nextVersion.major <= configuredVersion.major &&
                    (nextVersion.major < configuredVersion.major || nextVersion.minor <= configuredVersion.minor)
                ) configuredVersion else nextVersion
            IncompatibleVersionData(
                version, MetadataVersion.CURRENT, ownVersion, expectedVersion, kl.location, ClassIds.fromClass(kl.klass)
            )
        } else
            null
    }

    fun isPreReleaseMetadata(kl: BinaryKotlinClass): Boolean {
        // True only when flag bit 2 is set and the version equals exactly 1.1.11; any other patch
        // level gives false.
        val header = kl.header
        return  (header.flags and 2) != 0 &&
                header.version == classAndPackageVersionRequirementVersion
    }

    /**
     * Reads class metadata from [kotlinClass].
     * Returns null if it is not a class or its data cannot be read with an unsupported metadata version.
     */
    fun readClassMetadata(kotlinClass: BinaryKotlinClass): ClassData? {
        val annotationData = kotlinClass.header
        // Only the CLASS kind passes; file facades and multifile parts yield null here.
        val model = ((annotationData.data ?: annotationData.incompatibleData)
            ?.takeIf { annotationData.kind in classKinds }) ?: return null
        val strings = annotationData.strings ?: return null
        val (nameResolver, proto) = try {
            try {
                ProtoReader.readClassData(model, strings)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from " + kotlinClass.location, e)
            }
        } catch (e: Throwable) {
            // Same rule as the package path: an unreadable payload yields null only for an
            // incompatible version.
            if (annotationData.version.isCompatible(MetadataVersions.fromConfiguration(components.configuration))) {
                throw e
            }
            null
        } ?: return null

        readFileMetadata(kotlinClass)
        isPreReleaseMetadata(kotlinClass)
        val stability = getStability(kotlinClass)
        return ClassData(nameResolver, proto, annotationData.version, BinarySourceElement(kotlinClass, stability))
    }

    companion object {
        @JvmField
        val classKinds = setOf(HeaderKind.CLASS)

        @JvmField
        val fileKinds = setOf(
                HeaderKind.FILE_FACADE,
                HeaderKind.MULTIFILE_CLASS_PART
        )

        private val firstVersion = MetadataVersion(1,1, 2)
        @JvmField
        val classAndPackageVersionRequirementVersion = MetadataVersion(1,1, 11)
        @JvmField
        val patchVersionRequirementVersion = MetadataVersion(1,1, 13)
    }

}
