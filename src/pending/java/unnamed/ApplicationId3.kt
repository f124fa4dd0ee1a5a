/*
 * Wraps an application id string; toString prints it as Application(id=...).
 */
package unnamed

data class ApplicationId3(val id: String) {
    override fun toString(): String = "Application(id=$id)"
}
