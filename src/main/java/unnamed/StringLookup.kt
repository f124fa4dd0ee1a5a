/*
 * Gives StringKey's companion every name callers use to reach the current StringProvider and turn
 * a key into text. Three properties return the same LocalStringProvider composition local, and
 * current reads that local inside composition. The Composer-taking methods consume the local
 * straight from the composer and call getString, while the vararg @Composable methods delegate to
 * the top-level localizedString.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The string-key lookups as members of [StringKey]'s companion, in source form (`get(key)`) and in
 * the compiled form that hand-written lambdas call (`stringResource(key, args, composer)`).
 */
@OptIn(InternalComposeApi::class)
abstract class StringLookup {
    /**
     * All three property names return the one local, so providing a StringProvider once serves
     * lookups made through any of them.
     */
    val LocalStringProvider: ProvidableCompositionLocal<StringProvider> get() = unnamed.LocalStringProvider
    val LocalTextProvider: ProvidableCompositionLocal<StringProvider> get() = unnamed.LocalStringProvider
    /**
     * JvmName gives this getter a lowercase JVM name, because its default getter name would be
     * getLocalTextProvider and would clash with the LocalTextProvider getter.
     */
    @get:JvmName("localTextProvider")
    val localTextProvider: ProvidableCompositionLocal<StringProvider> get() = unnamed.LocalStringProvider
    val current: StringProvider
        @Composable get() = unnamed.LocalStringProvider.current

    /**
     * Reads the provider with composer.consume, the same lookup .current does, so this works from
     * code that has a Composer but is not itself composable. The args are spread into getString
     * unchanged, and an empty array formats the key's text with no arguments.
     */
    fun stringResource(key: StringKey, args: Array<out Any?>, composer: Composer): String =
        composer.consume(unnamed.LocalStringProvider).getString(key, *args)

    /**
     * These eight names all go through stringResource, so a change to the lookup there changes
     * every one of them.
     */
    fun getString(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun get(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun string(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun b(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun resolve(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun localized(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun localizedString(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)
    fun formatString(key: StringKey, args: Array<out Any?>, composer: Composer): String = stringResource(key, args, composer)

    /**
     * These vararg overloads share names with the array forms. Kotlin picks the non-vararg array
     * form when a call passes an array and a Composer.
     */
    @Composable
    fun get(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
    @Composable
    fun getString(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
    @Composable
    fun string(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
    @Composable
    fun resolve(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
    @Composable
    fun localized(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
    @Composable
    fun localizedString(key: StringKey, vararg args: Any?): String = unnamed.localizedString(key, *args)
}
