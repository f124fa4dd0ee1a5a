// Stand-in for Bloomreach Engagement's configuration (see com.exponea.sdk.Exponea): the app only
// names the type of a Koin binding that it never reads.
package com.exponea.sdk.models

/**
 * Empty here; the SDK's class holds settings such as the project token.
 */
class ExponeaConfiguration
