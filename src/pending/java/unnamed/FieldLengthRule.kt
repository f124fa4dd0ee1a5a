/*
 * Fails a field whose text length differs from length; throws for non-FormField inputs.
 */
package unnamed

class FieldLengthRule(
    val length: Int
) : ValidationRule() {
    override fun validate(field: InputField): ValidationError? {
        return if ((field as FormField).text.length != length) ValidationError.WRONG_LENGTH else null
    }
}
