package kz.zenleria.analyticskit.events

/**
 * Each nested class becomes one event whose name comes from its class name and whose params come
 * from its properties, so renaming a class or property changes what is sent.
 */
object ReviewsEvent {
    // Клик по мини-рейтингу
    class ClickMiniRating(val productId: String) : TrackingEvent()

    // Клик по правилам отзывов
    class ClickReviewRules(val productId: String) : TrackingEvent()

    // Клик по кнопке "Написать отзыв"
    class ClickWriteReview(val source: String, val productId: String) : TrackingEvent()

    // Клик по кнопке "Редактировать отзыв"
    class ClickEditReview(val productId: String) : TrackingEvent()

    // Просмотр отзывов о товаре
    data class ViewItemReviews(
        val productId: String,
        val itemRate: String?,
        val productName: String,
        val source: String
    ) : TrackingEvent()

    // Оценка товара
    data class RateItem(
        val productId: String,
        val productName: String,
        val isRated: Boolean? = null,
        val itemRate: String,
        val source: String? = null,
    ) : TrackingEvent()

    // Отправка отзыва о товаре
    class SendItemReview(
        val source: String?,
        val productId: String,
        val isTextReview: Boolean,
        val edit: Boolean
    ) : TrackingEvent()

    // Пропуск отзыва о товаре
    data class SkipItemReview(val productId: String, val productName: String) : TrackingEvent()

    // Добавление/удаление фото
    class AddPhotoReview(val action: String) : TrackingEvent() {
        /**
         * Lets callers pass the enum, while the event still stores and sends the plain string.
         */
        constructor(action: PhotoAction) : this(action.value)
    }

    // Действия с фотографией
    enum class PhotoAction(val value: String) {
        /**
         * These strings are the values sent as the action param; changing them changes the tracked
         * data.
         */
        ADD("add"),
        DELETE("delete")
    }
}
