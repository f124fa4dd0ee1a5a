package kz.zenleria.arbuzkz.messages.domain.entity

enum class MessageReadStatus {
    READ,
    UNREAD
}
