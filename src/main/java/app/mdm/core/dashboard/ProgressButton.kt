package app.mdm.core.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows that the work it started is running, until it is reverted.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var idleText: CharSequence = text

    /** Shows the busy state, then runs what follows it. */
    fun startAnimation(onAnimationEnd: () -> Unit) {
        idleText = text
        text = "…"
        onAnimationEnd()
    }

    fun revertAnimation() {
        text = idleText
    }
}
