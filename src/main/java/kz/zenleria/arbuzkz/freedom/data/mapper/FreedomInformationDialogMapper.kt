/*
 * Maps the information dialog response to the domain dialog and defaults missing texts to empty
 * strings. Each button goes through RemoteButtonMapper, and a missing button list gives an empty
 * list.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedomInformationDialog
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackInformationDialog
import unnamed.Mapper

class FreedomInformationDialogMapper : Mapper<ApiFreedomInformationDialog, FreedomCashbackInformationDialog> {

    override fun map(source: ApiFreedomInformationDialog) =
        FreedomCashbackInformationDialog(
            title = source.title.orEmpty(),
            description = source.description.orEmpty(),
            icon = source.icon.orEmpty(),
            buttons = source.buttons?.map(RemoteButtonMapper::map).orEmpty()
        )
}
