// Stand-in for the card-payment SDK ru.quasavia.sdk (not served by the registry): only the card cryptogram call the app makes.
package ru.quasavia.sdk.card

import java.security.KeyFactory
import java.util.Base64
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * The SDK's card helper. [createHexPacketFromData] builds the card cryptogram the payment API takes:
 * "02", the first 6 and last 4 digits, the expiry as YYMM, the key version and the card data
 * (number@expiry@cvv@publicId) RSA-encrypted with the given public key, in Base64.
 */
object Card {

    @JvmStatic
    fun createHexPacketFromData(
        cardNumber: String,
        cardExp: String,
        cardCvv: String,
        publicId: String,
        publicKey: String,
        keyVersion: Int
    ): String? {
        val number = cardNumber.filter { it.isDigit() }
        val exp = cardExp.filter { it.isDigit() }
        if (number.length < 10 || exp.length != 4) return null
        val shortNumber = number.take(6) + number.takeLast(4)
        val expDate = exp.substring(2, 4) + exp.substring(0, 2)
        val version = keyVersion.toString().let { if (it.length % 2 != 0) "0$it" else it }
        val encrypted = encrypt("$number@$exp@$cardCvv@$publicId", publicKey) ?: return null
        return "02$shortNumber$expDate$version$encrypted"
    }

    private fun encrypt(data: String, publicKeyPem: String): String? = runCatching {
        val body = publicKeyPem
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .filterNot { it.isWhitespace() }
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(body)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.getEncoder().encodeToString(cipher.doFinal(data.toByteArray()))
    }.getOrNull()
}
