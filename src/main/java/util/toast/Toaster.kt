/*
 * Shows the given text as a short toast in the given context.
 */
package util.toast

import android.content.Context
import android.widget.Toast

object Toaster {
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
