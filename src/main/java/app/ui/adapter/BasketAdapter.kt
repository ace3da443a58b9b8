/*
 * Lists basket entries, which are PlanDetailsItem objects, as RecyclerView rows showing the order
 * number, plan name, restaurant name and plan image. Tapping a row passes that row's item to
 * onBasketItemClick, and a null callback makes taps do nothing.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflateView
import app.helpers.loadImageOrDefault
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import kotlinx.android.synthetic.main.adapter_basket.view.*

class BasketAdapter(
    val basket: ArrayList<PlanDetailsItem>,
    @JvmField
    val onBasketItemClick: ((PlanDetailsItem) -> Unit)?
): RecyclerView.Adapter<BasketAdapter.BasketViewHolder>() {
    inner class BasketViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketViewHolder {
        return BasketViewHolder(parent.inflateView(R.layout.adapter_basket))
    }

    override fun getItemCount(): Int {
        return basket.size
    }

    override fun onBindViewHolder(viewHolder: BasketViewHolder, position: Int) {
        val view = viewHolder.itemView
        val data = basket[position]
        view.run {
            // Builds the label from the localized prefix, for example "<orderNumber> : 1234" when
            // random_order_id is 1234.
            oderNumber.text = context.getString(R.string.orderNumber) + " : " + data.random_order_id
            textView1.text = data.cplanName
            textview2.text = data.restaurantName
            // Blanked on every bind, so a recycled row never keeps text from an earlier item.
            caloryTextView.text = ""
            imageView.loadImageOrDefault(data.planImage, R.drawable.empty, R.drawable.empty)

            // The lambda captures the bound item itself rather than the position.
            setOnClickListener { onBasketItemClick?.invoke(data) }
        }
    }
}
