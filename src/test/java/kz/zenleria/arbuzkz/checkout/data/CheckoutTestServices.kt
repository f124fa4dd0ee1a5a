/*
 * Builds a Retrofit CheckoutService for a ShopSession, so data-layer tests can call checkout
 * endpoints on the session's server as its signed-in user. The Moshi instance is given the same
 * polymorphic tip adapter that checkout answers need. An OkHttp interceptor adds the session token
 * as a bearer header to every call.
 */
package kz.zenleria.arbuzkz.checkout.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kz.zenleria.arbuzkz.checkout.data.entity.ApiFixedTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiManualTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiPercentageTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiTip
import kz.zenleria.arbuzkz.checkout.data.service.CheckoutService
import kz.zenleria.arbuzkz.testing.ShopSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The checkout service of a [ShopSession] with the tip factory the network module adds to Moshi
 * (checkout answers carry a polymorphic list of tips).
 */
internal fun ShopSession.checkoutService(): CheckoutService {
    // Tips are decoded by their "type" field into the fixed, percentage or manual class.
    // withDefaultValue(null) makes an unknown type decode to null instead of failing the whole
    // answer.
    val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ApiTip::class.java, "type")
                .withSubtype(ApiFixedTip::class.java, "fixed")
                .withSubtype(ApiPercentageTip::class.java, "percentage")
                .withSubtype(ApiManualTip::class.java, "manual")
                .withDefaultValue(null)
        )
        .build()
    // Relative endpoint paths in CheckoutService are resolved against the server's url. The client
    // is built here, so it carries only the auth interceptor.
    return Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CheckoutService::class.java)
}
