/*
 * Keeps an ad counter in the private adsCount SharedPreferences under the key adcounting. A
 * missing value reads as 0.
 */
package com.Lantavel.englishkeyboard.activities

import android.content.Context

class UtilsAds(context: Context) {

    //making a session using Shared Preference for initializing counter
    val sharedPref = context.getSharedPreferences("adsCount", Context.MODE_PRIVATE)


    /**
     * A stored 1 is reset to 0 and any other value is incremented, so starting from the default 0,
     * successive calls store 1, 0, 1. commit writes synchronously before returning.
     */
    fun setcount(){
        if(getcount()==1){
            val editor = sharedPref.edit()
            editor.putInt("adcounting", 0)
            editor.commit()
        }
        else {
            val i = getcount()+1

            val editor = sharedPref.edit()
            editor.putInt("adcounting", i)
            editor.commit()
        }
    }

    fun getcount(): Int {
        return sharedPref.getInt("adcounting", 0)
    }
}
