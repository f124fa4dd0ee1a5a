/*
 * Callback that receives the count of messages still unread.
 */
package kz.zenleria.arbuzkz.messages.presentation

interface OnMessagesReadListener {

    fun onMessagesRead(unreadMessagesCount: Int)
}
