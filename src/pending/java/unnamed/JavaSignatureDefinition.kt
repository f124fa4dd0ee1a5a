/*
 * Applies one of several fixed signature layouts to a FunctionBuilder, chosen by variant. Each
 * branch registers parameter entries under javaObjectName and javaFunctionName using JavaTypes
 * markers, then a returns entry. The instance is itself a (FunctionBuilder) -> Unit, so it can be
 * passed wherever such a builder function is expected.
 */
package unnamed

class JavaSignatureDefinition(
	val javaObjectName: String,
	val javaFunctionName: String,
	val variant: Int,
) : (FunctionBuilder) -> Unit {
	override fun invoke(builder: FunctionBuilder) {
		with(builder) {
			// Variants 0 to 4 each have their own layout; any other value, including negatives,
			// falls to the else branch.
			when (this@JavaSignatureDefinition.variant) {
				0 -> {
					val jsComponentInstance = JavaTypes.notPlatform
					parameter(javaObjectName, jsComponentInstance)
					val nullableInstance = JavaTypes.nullable
					parameter(javaFunctionName, jsComponentInstance, jsComponentInstance, nullableInstance, nullableInstance)
					returns(javaObjectName, nullableInstance)
				}
				1 -> {
					val jsComponentInstance = JavaTypes.notPlatform
					parameter(javaObjectName, jsComponentInstance)
					parameter(javaFunctionName, jsComponentInstance, jsComponentInstance, jsComponentInstance)
					returns(javaObjectName, jsComponentInstance)
				}
				2 -> {
					val jsComponentInstance = JavaTypes.notPlatform
					parameter(javaObjectName, jsComponentInstance)
					parameter(javaFunctionName, jsComponentInstance, jsComponentInstance, JavaTypes.notNullable, JavaTypes.nullable)
					returns(javaObjectName, JavaTypes.nullable)
				}
				// Only variant 3 registers javaObjectName twice, first as notPlatform and then as
				// notNullable, and its javaFunctionName entry reuses both markers.
				3 -> {
					val firstInstance = JavaTypes.notPlatform
					parameter(javaObjectName, firstInstance)
					val secondInstance = JavaTypes.notNullable
					parameter(javaObjectName, secondInstance)

					parameter(javaFunctionName, firstInstance, secondInstance, secondInstance, JavaTypes.nullable)
					returns(javaObjectName, JavaTypes.nullable)
				}
				4 -> {
					val jsComponentInstance = JavaTypes.notNullable
					parameter(javaObjectName, jsComponentInstance)
					// Here and in else, javaFunctionName is not a parameter; it keys the returns
					// entry instead.
					returns(javaFunctionName, JavaTypes.notPlatform, jsComponentInstance)
				}
				else -> {
					parameter(javaObjectName, JavaTypes.nullable)
					returns(javaFunctionName, JavaTypes.notPlatform, JavaTypes.notNullable)
				}
			}
		}
	}
}
