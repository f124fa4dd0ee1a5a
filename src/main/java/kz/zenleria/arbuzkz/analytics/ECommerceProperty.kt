/*
 * Models each analytics user property as its own subclass. The name comes from the class, and the
 * value is always a string. Boolean inputs are stored through toString: IsAuthorized(true) has the
 * value "true". The companion offers factories, typed as the base class, for the three A/B test
 * properties.
 */
package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsProperty
import unnamed.toSnakeCase

/**
 * A user property sent to every analytics engine with `ECommerceKit.set(...)`. Its name is the
 * snake-cased class name (UserId becomes user_id, the key the AppsFlyer engine looks for).
 */
sealed class ECommerceProperty(override val value: String) : AnalyticsProperty {

    /**
     * Read from the runtime class name on every call. Renaming a subclass therefore renames the
     * property the engines receive.
     */
    override val name: String get() = javaClass.simpleName.toSnakeCase().lowercase()

    class UserId(value: String) : ECommerceProperty(value)

    class IsExpressAvailable(isAvailable: Boolean) : ECommerceProperty(isAvailable.toString())

    class IsAuthorized(isAuthorized: Boolean) : ECommerceProperty(isAuthorized.toString())

    class Store(name: String) : ECommerceProperty(name)

    class StoreId(id: String) : ECommerceProperty(id)

    class ActiveFreedomCashback(isActive: Boolean) : ECommerceProperty(isActive.toString())

    class IsFreedomClient(isClient: Boolean) : ECommerceProperty(isClient.toString())

    class FreedomTotalCashbackPercent(percent: String) : ECommerceProperty(percent)

    class FreedomLimitPerTransaction(limit: String) : ECommerceProperty(limit)

    class ContactId(contactId: String) : ECommerceProperty(contactId)

    class BirthDate(date: String) : ECommerceProperty(date)

    class Lang(code: String) : ECommerceProperty(code)

    class AbTestName(testName: String) : ECommerceProperty(testName)

    class AbTestGroup(group: String) : ECommerceProperty(group)

    /**
     * Carries the name and the group in one string. How they are joined is left to the caller.
     */
    class AbTestNameAndGroup(nameAndGroup: String) : ECommerceProperty(nameAndGroup)

    companion object {
        fun abTestName(testName: String): ECommerceProperty = AbTestName(testName)

        fun abTestGroup(group: String): ECommerceProperty = AbTestGroup(group)

        fun abTestNameAndGroup(nameAndGroup: String): ECommerceProperty = AbTestNameAndGroup(nameAndGroup)
    }
}
