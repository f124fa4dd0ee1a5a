// Stand-in for Bloomreach Engagement's configuration (see com.exponea.sdk.Exponea): the app only
// names the type of the binding it would be set up with.
package com.exponea.sdk.models

class ExponeaConfiguration
