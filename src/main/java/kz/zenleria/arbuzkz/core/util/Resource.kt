package kz.zenleria.arbuzkz.core.util

/**
 * Unified class used for representing result of some operation
 *
 * @param T type of data
 */
sealed class Resource<out T> {

    /**
     * Initial state of any operation
     */
    data object Initial : Resource<Nothing>() {
        /**
         * Fixed name keeps log output stable instead of relying on the generated data object form.
         */
        override fun toString(): String {
            return "Initial"
        }
    }

    /**
     * Success state of any operation
     *
     * @property data Result of any operation
     */
    data class Success<T>(val data: T) : Resource<T>()

    /**
     * Failure state of any operation
     *
     * @property cause Exception that led to failure of any operation
     */
    data class Failure(val cause: Exception) : Resource<Nothing>()

    /**
     * Loading state of any operation
     */
    data object Loading : Resource<Nothing>() {
        /**
         * Same fixed name as Initial, so logged states read as plain words.
         */
        override fun toString(): String {
            return "Loading"
        }
    }

}
