/*
 * Holds a message count and a button image, both empty by default.
 */
package kz.zenleria.arbuzkz.home.domain.entity

data class MessageFastButton(
    val messageCount: Int = 0,
    val messageButtonImage: String = ""
)
