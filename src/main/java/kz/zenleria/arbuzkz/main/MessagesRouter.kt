/*
 * Opens messages for one section type chosen by the caller.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection

interface MessagesRouter {

    fun openMessages(sectionType: MessageSection.SectionType)
}
