/*
 * Data class pairing a ClassId with typeParametersCount; equality compares both fields.
 */
package unnamed

data class ClassRequest(
    val classId: ClassId,
    val typeParametersCount: List<*>
)
