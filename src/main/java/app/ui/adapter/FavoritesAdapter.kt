/*
 * Shows every plan of the given restaurants as one flat list, each row with the restaurant image,
 * names, subscription type and price. rebuildPlans copies the plans into plans and links each one
 * to its restaurant through parentRest. A row tap goes to ActionClickListener. The favorite icon
 * goes to ActionClickListener2, which finds the plan's restaurant again and calls onFavoriteClick.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatCurrencyText
import app.helpers.inflateView
import app.helpers.loadImageFitXY
import com.ems.mybox.R
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant
import com.makeramen.roundedimageview.RoundedImageView

class FavoritesAdapter(
    val restaurants: ArrayList<Restaurant>,
    val onPlanClick: ((Restaurant, PlansItem) -> Unit)?,
    val onFavoriteClick: ((Restaurant, PlansItem) -> Unit)?
) : RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder>() {



    val plans = arrayListOf<PlansItem>()
    init {
        rebuildPlans()
    }

    /**
     * Call this after changing restaurants and before notifying the adapter, since the count and
     * binding read only plans. A plan listed under two restaurants appears twice and keeps the
     * last restaurant as its parentRest.
     */
    fun rebuildPlans() {
        plans.clear()
        restaurants.forEach { restaurant ->
            restaurant.plans?.let {
                it.forEach { it.parentRest = restaurant }
                plans.addAll(it)
            }
        }
    }

    inner class FavoritesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        return FavoritesViewHolder(parent.inflateView(R.layout.adapter_favorites))
    }

    override fun getItemCount(): Int = plans.size

    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
        holder.itemView.apply {
            plans.get(position)?.let { plan ->
                findViewById<RoundedImageView>(R.id.imageView).loadImageFitXY(plan.parentRest?.image_1, R.drawable.gp)
                findViewById<TextView>(R.id.text1).text=plan.restaurantName
                findViewById<TextView>(R.id.text2).text=plan.name
                findViewById<TextView>(R.id.text3).text=plan.subscriptionType?.subscriptionTypeName?.capitalize()
                setOnClickListener(ActionClickListener(this@FavoritesAdapter, plan, 1))
                findViewById<TextView>(R.id.price).text=plan.subscriptionType?.price?.formatCurrencyText()
                findViewById<ImageView>(R.id.favorite).setOnClickListener(ActionClickListener2(this@FavoritesAdapter, plan, 0))
            }
        }
    }
}
