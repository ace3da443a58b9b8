package app.ui.adapter

import android.view.View

/** A click listener that does nothing: the view takes the tap and nothing follows. */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
