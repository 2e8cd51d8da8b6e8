package smoke

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmokeTest {
    @Test
    fun inflates() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        a.setTheme(com.example.speechtotextconverternazmain.R.style.Theme_SpeechToTextConverterNazmain)
        val v = a.layoutInflater.inflate(com.example.speechtotextconverternazmain.R.layout.activity_main, null)
        assertEquals("Get Started", v.findViewById<TextView>(com.example.speechtotextconverternazmain.R.id.btnText).text.toString())
    }
}
