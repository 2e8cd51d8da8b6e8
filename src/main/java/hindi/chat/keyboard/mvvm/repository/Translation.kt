package hindi.chat.keyboard.mvvm.repository

import android.util.Log
import com.example.speechtotextconverternazmain.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Translation through the translate service (Constants.TRANSLATE_BASE_URL). */
object Translation {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Translates [text] from [from] to [to] in the background and hands the result to [onResult]
     * on the main thread. On a failure nothing is handed on.
     */
    fun runTranslation(text: String, from: String, to: String, onResult: (String) -> Unit) {
        scope.launch {
            val result = try {
                translate(text, from, to)
            } catch (e: Exception) {
                Log.w("Translation", "translation failed", e)
                null
            }
            if (result != null) {
                withContext(Dispatchers.Main) { onResult(result) }
            }
        }
    }

    private fun translate(text: String, from: String, to: String): String {
        val url = Constants.TRANSLATE_BASE_URL + "/translate_a/single?client=gtx&sl=" + encode(from) +
                "&tl=" + encode(to) + "&dt=t&q=" + encode(text)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            return parse(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The service answers [[["translated","source",...], ...], null, "en"]: the translated pieces joined. */
    private fun parse(json: String): String {
        val pieces = JSONArray(json).getJSONArray(0)
        return buildString {
            for (i in 0 until pieces.length()) append(pieces.getJSONArray(i).optString(0))
        }
    }
}
