package kz.zenleria.arbuzkz.session.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.store.domain.entity.Store

/**
 * @property address  See [MetaAddress].
 * @property express  See [Express].
 * @property store  See [Store].
 *
 */
@Parcelize
data class TokenInfo(
    val address: MetaAddress,
    val express: Express,
    val store: Store,
) : Parcelable
