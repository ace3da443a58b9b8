/*
 * Function-typed callback that ignores the view it is given and hides the keyboard for the held
 * field.
 */
package app.helpers

import android.view.View
import android.widget.EditText

class KeyboardHideAction(private val editText: EditText?) : (View) -> Unit  {
    override fun invoke(view: View) {
        editText?.hideKeyboardFromView()
    }
}
