/*
 * Spinner adapter that puts a hint slot at position 0 ahead of the address strings, so each real
 * item sits one position later. When a real item shows in the closed view, a reset icon appears
 * that calls onReset.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.ems.mybox.R

class AddressSpinnerAdapter(
    private val items: List<String>?,
    private val hint: String?,
    @JvmField val onReset: (()->Unit)?
) : BaseAdapter() {
    private val layoutRes: Int = R.layout.spinner1_address_map
    private val dropDownLayoutRes= R.layout.spinner2
    override fun getCount(): Int {
        // Adds one slot for the hint. Two items give a count of 3, and a null list gives -1 + 1 =
        // 0.
        return (items?.size ?: -1) + 1
    }

    override fun getItem(position: Int): Int {
        // Returns the position itself rather than the address string.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        view.findViewById<ImageView>(R.id.resetSpinner).apply {
            // The hint slot clears any text left on a recycled view and hides the reset icon.
            // Position 2 would instead show items[1].
            if (position == DEFAULT_INDEX) {
                textView.text = ""
                textView.hint = hint ?: ""
                visibility = View.GONE
            } else {
                textView.text = items?.getOrNull(position - 1)
                visibility = View.VISIBLE
                setOnClickListener {
                    onReset?.invoke()
                }
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if(position == DEFAULT_INDEX){
            // An empty Space keeps the hint slot from appearing as a readable row in the dropdown.
            return Space(parent.context)
        }
        val view: View = LayoutInflater.from(parent.context).inflate(dropDownLayoutRes, parent, false)
        (view.findViewById<View>(android.R.id.text1) as TextView).text = items?.getOrNull(position - 1)
        return view
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
}
