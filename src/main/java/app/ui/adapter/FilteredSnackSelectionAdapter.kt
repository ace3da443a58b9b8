/*
 * Shows only the snacks already chosen in one of two modes, where selection_for_API is 1 or 2.
 * Each row has the matching checkbox ticked and its price. The filtered copy is built once, at
 * construction, so later changes to the source list or to selection_for_API do not add or remove
 * rows in this adapter. Unticking a row's box sets that snack's selection_for_API to 0 on the
 * shared SnacksItem and then calls onRefresh.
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

class FilteredSnackSelectionAdapter(
    private val items: List<SnacksItem>?,
    @JvmField val onRefresh: (() -> Unit)?,
    private val quantity: Int,
    val onSnackClick: ((SnacksItem) -> Unit)?
) : RecyclerView.Adapter<FilteredSnackSelectionAdapter.FilteredSnackViewHolder>() {
    val currencySymbol : String? = null
    val priceSuffix : String? = null
    val clickEnabled: Boolean = true
    /**
     * Keeps snacks whose selection_for_API is 1 or 2, in source order. A null items list leaves
     * this empty.
     */
    @JvmField val filteredItems = ArrayList<SnacksItem>().apply {
        items?.filter { it.selection_for_API == 1 || it.selection_for_API == 2 }
            ?.let { addAll(it) }
    }

    class FilteredSnackViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilteredSnackViewHolder {
        return FilteredSnackViewHolder(
            parent.inflateView(R.layout.adapter_snack_selection)
        )
    }

    override fun onBindViewHolder(holder: FilteredSnackViewHolder, position: Int) {
        with(holder.itemView) {
            val data = filteredItems[position]
            // The divider view1 is hidden on the last row. The match uses equals, so any item
            // equal to the last one also loses its divider.
            findViewById<View>(R.id.view1).visibility =
                if (filteredItems.lastOrNull() == data) View.GONE else View.VISIBLE
            setOnClickListener {
                onSnackClick?.invoke(data)
            }
            findViewById<TextView>(R.id.snackName).text = data.name
            val snackImage: RoundedImageView = findViewById(R.id.snackImage)
            snackImage.loadImageOrDefault(imageUrl = data.image, errorImage = R.drawable.group_9654, defaultImage = R.drawable.group_9654)
            if (clickEnabled) {
                // Item clicks are passed to the snack click callback
                setOnClickListener {
                    onSnackClick?.invoke(data)
                }
            }
            // Mode 1 shows checkBox3 ticked with the unit price. Mode 2 shows checkBox34 ticked
            // with the price multiplied by quantity. Any other value hides both boxes and shows
            // the unit price.
            when (data.selection_for_API) {
                1 -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.VISIBLE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).isChecked = true
                    findViewById<TextView>(R.id.snackPrice).text = data.price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = priceSuffix)
                }

                2 -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.VISIBLE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).isChecked = true

                    // Example: price "2.5" with quantity 4 gives 10.0 to formatCurrency. A
                    // non-numeric or null price gives null.
                    findViewById<TextView>(R.id.snackPrice).text = (data.price?.let { price ->
                            price.toDoubleOrNull()?.times(quantity)
                        }).formatCurrency(leftSymbol = currencySymbol, rightSymbol = priceSuffix)
                }

                else -> {
                    findViewById<AppCompatCheckBox>(R.id.checkBox3).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.checkBox34).visibility = View.GONE

                    findViewById<TextView>(R.id.snackPrice).text = data.price.formatCurrencyText(leftSymbol = currencySymbol, rightSymbol = priceSuffix)
                }
            }

            // The bind only ever sets these boxes to checked, and the listeners act only on an
            // untick. A listener left over from an earlier bind therefore does nothing while a row
            // is rebound.
            findViewById<AppCompatCheckBox>(R.id.checkBox3)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        // The mode is cleared on the shared snack before the owner is asked to
                        // refresh through onRefresh.
                        data.selection_for_API = 0
                        findViewById<AppCompatCheckBox>(R.id.checkBox34)
                            .performClick()
                        onRefresh?.invoke()
                    }
                }
            findViewById<AppCompatCheckBox>(R.id.checkBox34)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        data.selection_for_API = 0
                        findViewById<AppCompatCheckBox>(R.id.checkBox3)
                            .performClick()
                        onRefresh?.invoke()
                    }
                }


        }
    }

    override fun getItemCount(): Int = filteredItems.size
}
