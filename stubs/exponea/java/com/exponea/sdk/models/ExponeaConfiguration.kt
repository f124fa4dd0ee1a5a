// Stand-in for Bloomreach Engagement's configuration (see com.exponea.sdk.Exponea): the project
// token, authorization and base URL the SDK would be set up with.
package com.exponea.sdk.models

data class ExponeaConfiguration(
    var projectToken: String = "",
    var authorization: String? = null,
    var baseURL: String = "https://api.exponea.com",
    var automaticPushNotification: Boolean = true,
)
