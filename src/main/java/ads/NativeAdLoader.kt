package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import utils.loadNativeAd

/** Loads the native ad of [placement] into a slot; the shimmer runs until the ad comes or fails. */
class NativeAdLoader {
    fun loadNativeAd(activity: Activity, slot: View, type: AdLayoutType, placement: AdPlacement, shimmer: ShimmerFrameLayout) {
        shimmer.startShimmer()
        activity.loadNativeAd({
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }, slot, slot as ViewGroup, activity.getString(placement.adUnitId))
    }
}
