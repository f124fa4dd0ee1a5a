/*
 * Tags a span of message text as either a phone number or a URL.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

sealed interface ClickableTextType {
    class Phone(val phone: String) : ClickableTextType
    class Url(val url: String) : ClickableTextType
}
