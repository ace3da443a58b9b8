/*
 * Spinner adapter like AddressSpinnerAdapter but without a reset icon. Position 0 is a hint slot
 * and real strings start at position 1. The caller supplies the closed-view layout, which must
 * contain android.R.id.text1.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Space
import android.widget.TextView
import com.ems.mybox.R

class PlainSpinnerAdapter(
    private val items: List<String>?,
    private val layoutRes: Int, private val hint: String?
) : BaseAdapter() {
    private val dropDownLayoutRes: Int = R.layout.spinner2
    override fun getCount(): Int {
        // Counts the items plus the hint slot. Three strings give 4, and a null list gives 0.
        return (items?.size ?: -1) + 1
    }

    override fun getItem(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        view.findViewById<TextView>(android.R.id.text1).apply {
            // Clearing the text on the hint slot stops a recycled view from showing an old item
            // under the hint.
            if (position == 0) {
                text = ""
                this.hint = this@PlainSpinnerAdapter.hint ?: ""
            } else {
                text = items?.getOrNull(position - 1)
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if(position == 0){
            // In the dropdown the hint slot is replaced by an empty Space.
            return Space(parent.context)
        }
        val view: View = LayoutInflater.from(parent.context).inflate(dropDownLayoutRes, parent, false)
        (view.findViewById<View>(android.R.id.text1) as TextView).text = items?.getOrNull(position - 1)
        return view
    }
}
