/*
 * Suspending getter and setter pairs for the phone number, email and comment entered for an order,
 * plus one call to clear these user inputs.
 */
package kz.zenleria.arbuzkz.checkout.domain.repository

interface OrderInputsRepository {

    suspend fun getPhoneNumber(): String

    suspend fun setPhoneNumber(number: String)

    suspend fun getEmail(): String

    suspend fun setEmail(email: String)

    suspend fun getComment(): String

    suspend fun setComment(comment: String)

    suspend fun clearUserInputs()

}
