/*
 * Declares a classpath extraction exception with no message or cause.
 */
package kotlin.script.experimental.jvm.util

class ClasspathExtractionException : Exception()
