package hindi.chat.keyboard.ime.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The root of the keyboard's window. */
class InputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
