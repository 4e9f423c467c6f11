package config

import config.AppState

/** Switches of the app's features that link handlers read. */
object FeatureConfig {
    /** A thread opens in the base-function (browse-only) mode's post screen while that mode is on. */
    val isNewPostEnabled: Boolean
        get() = AppState.useBaseFunctionMode
}
