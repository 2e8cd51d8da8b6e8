package i9

import com.lantavel.englishkeyboard.application.ApplicationClass

/** The premium flag of utils.AppUtils, read where no context is at hand (the keyboard). */
object SubscriptionState {
    fun isSubscribed() = utils.AppUtils.isPurchased(ApplicationClass.appContext)
}
