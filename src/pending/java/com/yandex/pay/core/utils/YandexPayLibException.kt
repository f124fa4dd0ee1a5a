/*
 * Declares a library exception that carries no message and no cause.
 */
package com.yandex.pay.core.utils

class YandexPayLibException : Exception()
