/*
 * Stateless helpers that build a type-alias substitution, read a version record from JSON, map SHA
 * digest names to algorithm identifiers, and map identifiers back to new digest engines. A further
 * helper scales the alpha of a Long value through ColorAlpha. The two digest methods mirror each
 * other, so a name passed through both yields the matching engine.
 */
package unnamed

import com.google.gson.JsonParseException

object DigestUtils{
    /**
     * Pairs each type parameter's constructor with the argument at the same position. zip stops at
     * the shorter list, so any surplus parameters or arguments are dropped.
     */
    fun createAliasSubstitution(
        f: AliasSubstitutedType?,
        typeAliasDescriptor: TypeAliasDescriptor,
        arguments: List<*>,
    ): AliasSubstitutedType = AliasSubstitutedType(
        f,
        typeAliasDescriptor,
        arguments,
        (typeAliasDescriptor as TypeAliasDescriptorBase).typeConstructor.getParameters()
            .map { (it as TypeParameterRef).getTypeConstructor() }
            .zip(arguments).toMap()
    )
    /**
     * Only IllegalStateException, NumberFormatException and NullPointerException raised while
     * reading name, version and version_major are rewrapped as JsonParseException; any other
     * exception passes through.
     */
    fun parseVersionInfo(jsonString: String): VersionInfo {
        return try {
            val rn = JsonHelper.parse(jsonString).asObject()
            val name = rn.member("name").asString()
            val version = rn.member("version").asString()
            val versionMajor = rn.member("version_major").asString()
            VersionInfo(name, version, versionMajor)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Os", e)
        }
    }

    /**
     * Matching is exact and case-sensitive. Only SHA-1 carries explicit null parameters.
     */
    fun digestAlgorithmIdFor(name: String): AlgorithmIdentifier {
        return when (name) {
            "SHA-1" -> AlgorithmIdentifier(DigestOids.sha1, NullParams.INSTANCE)
            "SHA-224" -> AlgorithmIdentifier(NistObjectIds.sha224)
            "SHA-256" -> AlgorithmIdentifier(NistObjectIds.sha256)
            "SHA-384" -> AlgorithmIdentifier(NistObjectIds.sha384)
            "SHA-512" -> AlgorithmIdentifier(NistObjectIds.sha512)
            else -> throw IllegalArgumentException("unrecognised digest algorithm: $name")
        }
    }

    /**
     * Only the algorithm OID is inspected and parameters are ignored. Each call returns a newly
     * created digest.
     */
    fun digestForAlgorithmId(algId: AlgorithmIdentifier): Digest {
        val algId = algId.algorithm

        if (algId.matches(DigestOids.sha1)) {
            return Sha1Digest()
        } else if (algId.matches(NistObjectIds.sha224)) {
            return Sha224Digest()
        } else if (algId.matches(NistObjectIds.sha256)) {
            return Sha256Digest()
        } else if (algId.matches(NistObjectIds.sha384)) {
            return Sha384Digest()
        } else if (algId.matches(NistObjectIds.sha512)) {
            return Sha512Digest()
        }

        throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $algId")
    }

    /**
     * A NaN fraction, or one of 1 or more, returns l unchanged. Otherwise the alpha is multiplied,
     * so alpha 0.8 with f 0.5 gives alpha 0.4.
     */
    fun scaleByFraction(f: Float, l: Long): Long {
        if (f.isNaN() || f >= 1f) return l
        return ColorAlpha.withAlpha(ColorAlpha.alphaOf(l) * f, l)
    }
}
