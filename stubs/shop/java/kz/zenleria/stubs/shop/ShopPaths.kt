package kz.zenleria.stubs.shop

/**
 * Paths of the shop API services that the first commit lacks (their interfaces are bound in
 * `servicesModule` but declared nowhere), relative to the environment endpoint that ends in
 * `/api/`. The shop stand-in ([ShopServer]) serves them under these strings; the app's Retrofit
 * interfaces are to use the same strings, so this object is the one place they are written.
 * The comment after each path gives the method, the request and the JSON answer (app model names).
 */
object ShopPaths {
    // OrderService
    /** GET ?page&limit[&where[rateId][e]] → ApiOrderHistory {data: [ApiOrder], page} (getOrderList, getOrderListByRate) */
    const val ORDER_LIST = "v1/order/list"
    /** GET → ApiData<ApiOrder> (getOrderDetails) */
    const val ORDER_DETAILS = "v1/order/item/{orderId}"
    /** GET → ApiData<ApiOrder> (getOrderDetailsOld) */
    const val ORDER_DETAILS_OLD = "v1/order/item/{orderId}/full"
    /** GET → bare JSON array of ApiOrder (getEditableOrders: the caller reads `it.id` of each) */
    const val ORDER_EDITABLE = "v1/order/editable"
    /** GET → ApiOrderCount {count} */
    const val ORDER_COUNT = "v1/order/count"
    /** POST, no body → ApiData<ApiOrder> */
    const val ORDER_CANCEL = "v1/order/item/{orderId}/cancel"
    /** POST, no body → PaymentTypeSwitchModel {success} */
    const val ORDER_PAYMENT_TYPE = "v1/order/item/{orderId}/payment-type"
    /** GET → the invoice file; ApiOrder.invoiceUrl holds the absolute URL (downloadOrderInvoice(@Url)) */
    const val ORDER_INVOICE = "v1/order/item/{orderId}/invoice"
    /** GET → ApiData<List<ApiShippingDate>> */
    const val ORDER_DELIVERY_DATES = "v1/order/item/{orderId}/delivery-dates"
    /** PUT ApiChangedDeliveryDate {deliveryDate, deliveryPeriodId} → ApiData<ApiOrder> */
    const val ORDER_DELIVERY_DATE = "v1/order/item/{orderId}/delivery-date"
    /** POST ApiOrderIdRequest {orderId} → ApiFreedomPaymentDeeplink {deeplink} (not wrapped) */
    const val ORDER_FREEDOM_DEEPLINK = "v1/order/freedom-deeplink"

    // PaymentService (a stand-in: nothing is ever paid through these)
    /** POST ApiCardPaymentRequest → ApiCardAuth {data: {type: "error", ...}}; a new card of an unpaid order → "threeDS" with the stand-in's ACS page (POST v1/payment/stand-in/acs) */
    const val PAYMENT_CARD = "v1/payment/{paymentType}/pay"
    /** POST ApiPost3DSRequest → ApiPost3DS {data: {success: false, ...}}; true (order paid) for the ACS's PaRes once the test called approve3ds */
    const val PAYMENT_3DS = "v1/payment/{paymentType}/post3ds"
    /** POST PayBoxOrderInitializationRequest {orderId} → ApiPayBoxUrl (not wrapped) */
    const val PAYMENT_PAYBOX_ORDER = "v1/payment/paybox/order"
    /** POST PayBoxSubscriptionInitializationRequest {subscriptionId, promocode} → ApiPayBoxUrl (not wrapped) */
    const val PAYMENT_PAYBOX_SUBSCRIPTION = "v1/payment/paybox/subscription"
    /** POST ApiQuasaViaSavedCardPaymentRequest {orderId, cardId} → ApiCardAuth {data: {type: "error", ...}}; "success" (order paid) for a card the test approved (saveCard) */
    const val PAYMENT_QUASAVIA_SAVED_CARD = "v1/payment/quasavia/saved-card"
    /** POST ApiPayBoxCardPaymentRequest {orderId, cardId, cardToken} → 402 error (declined); ApiCardAuth "success" (order paid) for a card the test approved */
    const val PAYMENT_PAYBOX_SAVED_CARD = "v1/payment/paybox/saved-card"
    /** GET → a plain page saying "not paid" (the paymentUrl of every ApiPayBoxUrl) */
    const val PAYMENT_PAGE = "v1/payment/stand-in/{paymentId}"

    // ProcessingService
    /** GET ?version → ApiData<ApiUpdateCheck> */
    const val APP_VERSION_CHECK = "v1/app/version-check"
    /** POST ApiSubscribeRequest {phone, source} → ApiStatus {status} */
    const val PROCESSING_SUBSCRIBE = "v1/processing/subscribe"
    /** GET → ApiStatus (200 when the order can be rated, 422 otherwise) (canRateOrder) */
    const val ORDER_RATE = "v1/order/rate/{rateId}"
    /** POST multipart: parts "rate" (1 to 10: stars x 2), "comment", "photos[]" → ApiStatus (rateOrder); same path as ORDER_RATE */
    const val ORDER_RATE_SEND = ORDER_RATE

    // FavoriteService
    /** GET ?offset&limit → ApiData<List<ApiProduct>> (getProduct(itemCount = offset, limit)) */
    const val FAVORITE_PRODUCTS = "v1/user/favorites/products"
    /** GET → ApiData<List<String>> (getRemoteFavoriteItemIds) */
    const val FAVORITE_IDS = "v1/user/favorites/ids"
    /** POST FavoriteProductsRequest {products: {id: "add" | "delete"}} → ApiResult (syncFavoriteProducts) */
    const val FAVORITE_SYNC = "v1/user/favorites"

    // GeocodingService
    /** GET ?query="lng,lat"&storeId → ApiData<List<ApiGeoAddress>> (getAddressByLocation) */
    const val GEOCODE_LOCATION = "v1/geocoding/location"
    /** GET ?query&storeId → ApiData<List<ApiGeoAddress>> (getAddressByName) */
    const val GEOCODE_NAME = "v1/geocoding/search"

    // SessionService
    /** GET → ApiData<ApiTokenInfo> {meta: {address}, express, store} (getTokenInfo) */
    const val SESSION_TOKEN_INFO = "v1/auth/meta"

    // RecommendationService
    /** POST ApiMisoRecommendationRequest {exclude_product_ids} → ApiData<List<ApiProduct>> */
    const val RECOMMENDATIONS_MISO = "v1/shop/recommendations/miso"
    /** GET ?ids[]=… → ApiRecommendations {data: [ApiProduct], list} (getComboListByIds) */
    const val RECOMMENDATIONS_COMBO = "v1/shop/recommendations/combo"

    // HomeBannersService
    /** GET [?promocode] → PromoBannerResponse {banners} (not wrapped) */
    const val HOME_BANNERS = "v1/app/catalog/promo-banners"

    // FeedbackService
    /** GET → ApiData<ApiCancelSubscriptionFeedback {options}>; POST ApiCancelSubscriptionFeedbackRequest → ApiResult */
    const val FEEDBACK_CANCEL_SUBSCRIPTION = "v1/feedback/subscription-cancel"
}
