package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import app.helpers.containsArabicDigit
import app.helpers.toLatinDigits

/**
 * A [TextWatcher] that rewrites the text of [editText] through
 * [toLatinDigits] whenever it contains Arabic digits. The cursor
 * position is adjusted to account for any length change introduced by the
 * substitution.
 *
 * Calls to [beforeTextChanged] are logged for diagnostics.
 *
 * @param editText the [EditText] being watched (captured to remove/re-add
 *                 listener while modifying the text)
 */
class ArabicDigitTextWatcher(
    private val editText: EditText
) : android.text.TextWatcher {
    private lateinit var beforeText: String
    private lateinit var afterText: String
    private var selectionStart = 0

    /**
     * Stores the cursor and the Latin-digit form of the text before the edit, so the rewrite below
     * can measure the change in length.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        selectionStart = editText.selectionStart
        beforeText = s.toString().toLatinDigits()
        Log.d(
            "setArabicDigitReplacers",
            "setArabicDigitReplacers beforeTextChanged() called with: s = $s, start = $start, count = $count, after = $after"
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            val hasArabicDigit = s.containsArabicDigit()
            if (hasArabicDigit) {
                // Detached so that the setText call below does not re-enter this watcher.
                editText.removeTextChangedListener(this)
                afterText = s.toString().toLatinDigits()
                editText.setText(s.toString().toLatinDigits())
                // The new cursor is the old one shifted by the length change, clamped at 0. For
                // example, before length 4, after length 5 and cursor 2 give 3.
                val newSelectionStart =
                    (afterText.length - beforeText.length + selectionStart).let { if (it < 0) 0 else it }
                editText.setSelection(newSelectionStart)
                editText.addTextChangedListener(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
