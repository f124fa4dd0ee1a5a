/*
 * A settings entry that pairs a user profile with an enabled flag.
 */
package unnamed

class ProfileSettings(@JvmField val profile: UserProfile, @JvmField val enabled: Boolean) : SettingsEntry
