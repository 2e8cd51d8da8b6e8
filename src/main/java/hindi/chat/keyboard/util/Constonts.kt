package hindi.chat.keyboard.util

object Constonts {
    /** Product id of the monthly subscription sold on the premium screen. */
    const val SUBSCRIBE_MONTHLY_PACKAGE = "speech_to_text_monthly"
}
