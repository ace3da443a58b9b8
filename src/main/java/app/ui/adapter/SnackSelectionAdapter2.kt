/*
 * Lists a plan's order extras, each row with name, image, a status-driven checkbox and a price
 * formatted with the given currency symbol and suffix. A row tap passes the snack to
 * ActionClickListener with code 6. Both checkboxes are set by delivery_day_status alone, and the
 * user cannot change them.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatCurrencyText
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.OrderExtras
import com.makeramen.roundedimageview.RoundedImageView

class SnackSelectionAdapter2(
    private val snacks: List<OrderExtras>?,
    private val currencySymbol: String?, private val currencySuffix: String?) :
    RecyclerView.Adapter<SnackSelectionAdapter2.SnackViewHolder>() {
    val onClearSelection: (() -> Unit)? = null
    val clickable: Boolean = false
    val onSnackSelected: ((OrderExtras) -> Unit)? = null
    inner class SnackViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnackViewHolder {
        return SnackViewHolder(parent.inflateView(
            R.layout.adapter_snack_selection_my_plan))
    }

    override fun getItemCount(): Int = snacks?.size ?: 0

    override fun onBindViewHolder(holder: SnackViewHolder, position: Int) {
        val c = holder.itemView
        // A null snacks list gives a count of zero, so binding only happens when a list exists.
        val snack = snacks?.get(position)
        // view1 is hidden on the first row. The check compares by equality, so any later snack
        // equal to the first also hides it.
        c.findViewById<View>(R.id.view1).visibility=if (snacks?.firstOrNull()==snack) View.GONE else View.VISIBLE
        c.setOnClickListener(
            ActionClickListener(
                this,
                snack,
                6
            )
        )
        c.findViewById<TextView>(R.id.snackName).text = snack?.snack_name
        val snackImage = c.findViewById<RoundedImageView>(R.id.snackImage)
        snackImage.loadImageOrDefault(
            snack?.snack_image,
            R.drawable.group_9654,
            R.drawable.group_9654
        )
        if (clickable) {
            c.setOnClickListener(NoOpClickListener)
        }

        // Status "1" shows checkBox3 with the unit price, and "2" shows checkBox34 with
        // snack_price. Any other status hides and unchecks both checkboxes and clears the price text.
        if (snack?.delivery_day_status=="1") {
            c.findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.VISIBLE
            c.findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.GONE
            // The hidden checkBox34 keeps whatever checked state the recycled view had, since only
            // its visibility is reset here.
            c.findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = true
            // snack is smart-cast to non-null here because its status compared equal to a non-null
            // string.
            c.findViewById<TextView>(R.id.snackPrice).text=snack.snack_unit_price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = currencySuffix)
        }else if (snack?.delivery_day_status=="2"){
            c.findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.GONE
            c.findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.VISIBLE
            c.findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = true
            c.findViewById<TextView>(R.id.snackPrice).text=snack.snack_price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = currencySuffix)
        }else{
            c.findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.GONE
            c.findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.GONE
            c.findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = false
            // Both checkboxes are unchecked here so a recycled row shows no leftover status.
            c.findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = false
            c.findViewById<TextView>(R.id.snackPrice).text = ""
        }
        // Both checkboxes are made non-clickable, so their checked state comes only from the
        // branches above.
        c.findViewById<AppCompatCheckBox>(R.id.checkBox3).isClickable = false
        c.findViewById<AppCompatCheckBox>(R.id.checkBox34).isClickable = false
    }
}
