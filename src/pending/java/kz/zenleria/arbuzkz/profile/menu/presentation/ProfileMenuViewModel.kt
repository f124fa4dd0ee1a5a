package kz.zenleria.arbuzkz.profile.menu.presentation

/**
 * The key's value equals its name, so the sender and listener must both use this constant.
 */
internal const val UPDATE_PROFILE_RESULT_KEY = "UPDATE_PROFILE_RESULT_KEY"
