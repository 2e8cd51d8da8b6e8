package hindi.chat.keyboard.helper

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

// Temporary: the keyboard needs these two until the helpers of issue 4 land in this file.

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
