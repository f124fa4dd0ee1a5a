/*
 * Left-pads an integer's decimal text with one zero when its length is odd, e.g. 123 becomes 0123.
 */
package ru.quasavia.sdk.util

class HexPacketHelper {
    companion object {
        fun numberToEvenLengthString(number: Int): String {
            var numberStr = number.toString()
            if (numberStr.length % 2 != 0) {
                numberStr = "0$numberStr"
            }
            return numberStr
        }
    }
}
