package e9

object AppState {
    /** Set once the splash has been shown in this process. */
    var isSplashShown = false
}
