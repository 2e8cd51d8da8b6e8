/*
 * Shows suggested words as equal-width labels in one row that can be tapped.
 */
package hindi.chat.keyboard.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The row of suggested words; tapping one hands it to [onCandidateClick]. */
class CandidateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var onCandidateClick: ((String) -> Unit)? = null

    /**
     * Each call discards the previous labels; an empty list leaves the row empty, and each word
     * gets weight 1, so all share the width evenly.
     */
    fun updateCandidates(words: List<String>) {
        removeAllViews()
        for (word in words) {
            addView(TextView(context).apply {
                text = word
                gravity = Gravity.CENTER
                setOnClickListener { onCandidateClick?.invoke(word) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
