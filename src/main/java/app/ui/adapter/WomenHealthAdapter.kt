package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.WomenshealthItem

/**
 * Women's health conditions as check rows. Checking one the plan does not cater for
 * (plan_medicalhistory_status "1") hands it to [onClick].
 */
class WomenHealthAdapter(
    private val menshealthItems: List<WomenshealthItem>?,
    private val onClick: (WomenshealthItem) -> Unit
) : RecyclerView.Adapter<WomenHealthAdapter.WomenHealthViewHolder>() {

    class WomenHealthViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WomenHealthViewHolder {
        return WomenHealthViewHolder(parent.inflateView(R.layout.adapter_medical))
    }

    override fun onBindViewHolder(holder: WomenHealthViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = menshealthItems?.getOrNull(position) ?: return
        val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkBox)
        checkBox.text = item.name
        // The old listener goes first, so rebinding a recycled row reports no change.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isChecked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            if (isChecked && item.planMedicalhistoryStatus == "1") onClick(item)
        }
        itemView.findViewById<View>(R.id.click_overlay).visibility = View.GONE
    }

    override fun getItemCount(): Int = menshealthItems?.size ?: 0
}
