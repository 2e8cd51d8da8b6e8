package com.lantavel.englishkeyboard.activities

import com.lantavel.englishkeyboard.application.ApplicationClass
import utils.AppUtils

/** Asked by AppOpenManager (which makes one with `new`) whether the user has paid. */
class AdActivity {
    fun hasPurchased(): Boolean = AppUtils.isPurchased(ApplicationClass.appContext)
}
