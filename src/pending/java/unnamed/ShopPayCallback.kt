/*
 * Pay button callback that reports analytics and forwards data. An avatar payload logs whether a
 * visible avatar URL exists, then posts that URL to the SDK's avatar data, or null when the avatar
 * is hidden. A goods Result logs success and passes the list to the goods updater, or logs the
 * failure's exception.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// kind 0 handles avatar payloads, any other kind handles the goods loading result
class ShopPayCallback(
    @JvmField val delegate: PayButtonDelegate,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val payload = o as PayPayload
                // EmptyPayload and non-avatar payloads are ignored and send no event.
                if (payload != EmptyPayload && payload is AvatarPayload) {
                    val avatar = payload.avatar
                    delegate.analytics.report(
                        PayEvent(
                            "pay_button_user_avatar_updated",
                            BundleBuilder.singleEntry(
                                "has_avatar",
                                ((if (!avatar.isHidden) avatar.url else null) != null).toString()
                            ),
                            "Аватар пользователя обновлен"
                        )
                    )
                    // Throws when no SDK instance is held, after the analytics event has already
                    // been sent.
                    val sdk = PaySdkHolder.instance
                        ?: throw IllegalStateException("Yandex Pay must be initialized before use.")
                    val updated = payload.avatar
                    (sdk.avatarData as PostableValue).postValue(if (!updated.isHidden) updated.url else null)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = o as Result<List<*>>
                result.onSuccess { list ->
                    delegate.analytics.report(PayEvent(null))
                    delegate.goodsUpdater.updateGoods(list)
                }
                // A failed Result skips the goods updater and only reports its exception.
                val error = result.exceptionOrNull()
                if (error != null) {
                    delegate.analytics.report(PayEvent(error))
                }
            }
        }
    }
}
