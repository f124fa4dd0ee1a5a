/*
 * Turns a server button description into a RemoteButton with a style and a click action, falling
 * back to defaults instead of failing.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiButton
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton.RemoteButtonAction
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton.RemoteButtonStyle
import unnamed.Mapper

object RemoteButtonMapper : Mapper<ApiButton, RemoteButton> {

    override fun map(source: ApiButton) =
        RemoteButton(
            text = source.text.orEmpty(),
            style = try {
                // Style names are matched case-insensitively through uppercase. A null style
                // becomes an empty name that valueOf rejects, so a missing or unknown style falls
                // back to SECONDARY.
                RemoteButtonStyle.valueOf(source.style?.uppercase() ?: "")
            } catch (e: Throwable) {
                RemoteButtonStyle.SECONDARY
            },
            action = when (val action = source.action) {
                // Only null or an exactly empty action closes the button. Any other string is
                // opened in the browser as given.
                null, "" -> RemoteButtonAction.Close
                else -> RemoteButtonAction.OpenUrlInBrowser(action)
            }
        )
}
