package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import com.ems.mybox.R
import com.ems.mybox.model.Address

/**
 * The saved addresses, each with its name and full text. The bin hands the address to
 * [onDeleteClick]; the pen and the row hand it to [onAddressClick].
 */
class AddressAdapter(
    private val addresses: List<Address>,
    val onDeleteClick: (Address) -> Unit,
    val onAddressClick: (Address) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(parent.inflateView(R.layout.adapter_my_address))
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val itemView = holder.itemView
        val address = addresses[position]
        itemView.findViewById<TextView>(R.id.label).text = address.addressName
        itemView.findViewById<TextView>(R.id.addressFull).text = listOf(
            address.addressLine1, address.addressLine2, address.avenue, address.house,
            address.building, address.floor, address.flat, address.areaName, address.governate,
            address.town, address.postcode
        ).filterNot { it.isNullOrBlank() }.joinToString(", ")
        itemView.findViewById<View>(R.id.delete).setOnClickListener { onDeleteClick(address) }
        itemView.findViewById<View>(R.id.edit).setOnClickListener(ActionClickListener(this, address, 3))
        itemView.setOnClickListener(ActionClickListener(this, address, 3))
    }

    override fun getItemCount(): Int = addresses.size
}
