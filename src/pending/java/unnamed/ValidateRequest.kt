/*
 * Describes a POST to the validate endpoint. Its body pairs the merchant origin with the payment
 * sheet serialized against the same merchant details.
 */
package unnamed

class ValidateRequest constructor(
  val merchantDetails: MerchantDetails,
  val paymentSheet: AvatarViewBinding
) : ApiRequest() {

  override fun method(): HttpMethod {
    return HttpMethod.POST
  }


  override fun path(): String {
    return "api/mobile/v1/validate"
  }


  override fun encoding(): BodyEncoding {
    return BodyEncodingLambda(20)
  }


  override fun body(): JsonMapItem {
    val json: JsonMapItem = JsonMapItem()
    val merchant: MerchantDetails = this.merchantDetails
    json.putString("merchant_origin", merchant.origin)
    json.putItem("sheet", paymentSheet.toSheetJson(merchant))
    return json
  }

}
