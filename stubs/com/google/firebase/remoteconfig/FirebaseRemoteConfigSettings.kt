// Stand-in for Firebase Remote Config settings: not the real library; only the members this project
// calls. The settings are kept by FirebaseRemoteConfig.setConfigSettings.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val isDeveloperModeEnabled: Boolean) {

    class Builder {
        private var developerModeEnabled = false

        fun setDeveloperModeEnabled(enabled: Boolean): Builder = apply {
            developerModeEnabled = enabled
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(developerModeEnabled)
    }
}
