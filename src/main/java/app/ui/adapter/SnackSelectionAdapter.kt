/*
 * Lets the user pick one of two mutually exclusive options per snack, shown as checkBox3 and
 * checkBox34. The choice is recorded on the shared SnacksItem in both selection_in_ui and
 * selection_for_API, as 1 or 2, or 0 for none. delivery_day_status decides which boxes are
 * visible, and selection_in_ui decides which box is ticked when a row is bound. Option 2 shows the
 * price multiplied by quantity, and every other state shows the unit price. Ticking one box
 * unticks the other in the same row.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatCurrency
import app.helpers.formatCurrencyText
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.SnacksItem
import com.makeramen.roundedimageview.RoundedImageView

class SnackSelectionAdapter(
    private val items: List<SnacksItem>?,
    private val quantity: Int
) : RecyclerView.Adapter<SnackSelectionAdapter.SnackSelectionViewHolder>() {
    val onSnackSelected: ((SnacksItem) -> Unit)? = null
    val currencySymbol : String? = null
    val priceSuffix : String? = null
    val clickEnabled: Boolean = true
    @JvmField
    val onSnackClick: ((SnacksItem) -> Unit)? = null


    class SnackSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnackSelectionViewHolder {
        return SnackSelectionViewHolder(
            parent.inflateView(R.layout.adapter_snack_selection)
        )
    }

    override fun onBindViewHolder(holder: SnackSelectionViewHolder, position: Int) {
        with(holder.itemView) {
            // A null list makes getItemCount return 0, so this lookup only runs when items exists.
            val data = items?.get(position)

            // The divider is hidden for the last row. The comparison uses equals, so any item
            // equal to the last one also hides it.
            findViewById<View>(R.id.view1).visibility =
                if (items?.lastOrNull() == data) View.GONE else View.VISIBLE
            setOnClickListener {
                onSnackClick?.invoke(data!!)
            }

            findViewById<TextView>(R.id.snackName).text = data?.name
            val snackImage: RoundedImageView = findViewById(R.id.snackImage)
            snackImage.loadImageOrDefault(imageUrl = data?.image, errorImage = R.drawable.group_9654, defaultImage = R.drawable.group_9654)

            if (clickEnabled) {
                setOnClickListener {
                    onSnackClick?.invoke(data!!)
                }
            }
            // "1" shows only checkBox3, "2" shows only checkBox34, and any other value, including
            // null, shows both boxes.
            when (data?.delivery_day_status) {
                "1" -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.VISIBLE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.GONE
                }

                "2" -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.VISIBLE
                }

                else -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.VISIBLE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.VISIBLE
                }
            }
            // Listeners from the previous bind are detached first. That way, restoring the ticks
            // below does not write selection values into another row's snack.
            findViewById<AppCompatCheckBox>(R.id.checkBox3).setOnCheckedChangeListener(null)
            findViewById<AppCompatCheckBox>(R.id.checkBox34).setOnCheckedChangeListener(null)

            // Example: with selection_in_ui 2, price "3.0" and quantity 5, checkBox34 is ticked
            // and the price is formatted from 15.0. A non-numeric price passes null to
            // formatCurrency.
            when {
                data?.selection_in_ui == 1 -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = true
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = false
                    findViewById<TextView>(R.id.snackPrice).text = data.price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = priceSuffix)
                }
                data?.selection_in_ui == 2 -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = false
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = true
                    findViewById<TextView>(R.id.snackPrice).text = (data?.price?.let { price ->
                            price.toDoubleOrNull()?.times(quantity)
                        }).formatCurrency(leftSymbol = currencySymbol, rightSymbol = priceSuffix)

                }
                else -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = false
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = false
                    findViewById<TextView>(R.id.snackPrice).text = data?.price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = priceSuffix)
                }
            }

            // Ticking option 1 records it in both fields and then unticks checkBox34. That untick
            // runs checkBox34's listener, which leaves the fields alone because selection_in_ui is
            // already 1, not 2.
            findViewById<AppCompatCheckBox>(R.id.checkBox3)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        data!!.selection_in_ui = 1
                        data.selection_for_API = 1
                        onSnackSelected?.invoke(data)
                        findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = false
                        findViewById<TextView>(R.id.snackPrice).text = data.price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = priceSuffix)

                    } else {
                        // The fields are cleared only if option 1 is the current choice. This
                        // keeps an untick caused by ticking the other box from wiping the new
                        // choice.
                        if (data?.selection_in_ui == 1) {
                            data.selection_in_ui = 0
                            data.selection_for_API = 0
                        }
                    }
                }

            findViewById<AppCompatCheckBox>(R.id.checkBox34)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // This mirrors checkBox3: it records option 2 before unticking checkBox3,
                        // so checkBox3's listener sees 2 and keeps it, then shows the price
                        // multiplied by quantity.
                        data?.selection_in_ui = 2
                        data?.selection_for_API = 2
                        onSnackSelected?.invoke(data!!)
                        findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = false
                        findViewById<TextView>(R.id.snackPrice).text = (data?.price?.let { price ->
                                price.toDoubleOrNull()?.times(quantity)
                            }).formatCurrency(leftSymbol = currencySymbol, rightSymbol = priceSuffix)

                    } else {
                        // As with checkBox3, the fields are cleared only when option 2 is still
                        // the recorded choice.
                        if (data?.selection_in_ui == 2) {
                            data.selection_in_ui = 0
                            data.selection_for_API = 0
                        }
                    }
                }

        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
