package common.flags.ads.config

/** Whether app-open ads may load; OpenApp.setEnabled switches it (off while the splash runs). */
object FlagResources {
    @JvmField
    var enabled = false
}
