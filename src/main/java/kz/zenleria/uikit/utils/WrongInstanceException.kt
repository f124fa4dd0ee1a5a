package kz.zenleria.uikit.utils

import kotlin.reflect.KClass

/** Thrown when a host is not an instance of the interface a screen needs from it. */
class WrongInstanceException(expected: KClass<*>, actual: KClass<*>) :
    IllegalStateException("${actual.qualifiedName} must implement ${expected.qualifiedName}")
