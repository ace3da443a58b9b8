/*
 * Loads a subscription's delivery menu and then saves the subscription with its chosen meals
 * through ApiService. load runs loadDates first. loadDates reuses or fetches a
 * ResponseDELIVERYMENU, stores it in AppApplication.objectMap under a fresh appState key, and
 * writes that key and the menu's first and last dates into the Bundle. saveSubscriptions then
 * reads the menu and dates back from the same Bundle. It counts days and items, fetches a customer
 * menu id and order id, sets meal quantities, groups picked recipes per date into JSON and posts
 * them, and its result goes to savedMeals and onResult.
 */
package app.network

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log


import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.SingleListItem
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.withSequenceNumber
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.helpers.buildRequestParams
import app.listeners2.PreOrder

class LoadMenuAndSaveSubscription() : Parcelable {

  /**
   * First date of the first sub-date in the first delivery group; loadDates sets it and writes it
   * to the Bundle as start_date.
   */
  var startDate: String? = null
  /**
   * Last date of the last sub-date in the last delivery group, or null if any level on that path
   * is empty.
   */
  var endDate: String? = null
  var customerMenuId: String? = null
  var orderId: String? = null
  /**
   * Count of singleList entries across all delivery dates, as text; with no menu it becomes the
   * string "null", since toString runs on a nullable Int.
   */
  var dayCount: String? = null
  /**
   * Count of sub-dates across all singleList entries, as text, or null when there is no menu.
   */
  var itemCount: String? = null

  /**
   * Called once per load, with the saved result or with null when a step threw.
   */
  var onResult: ((ResponseSaveSubSelectedMeals?) -> Unit)? = null

  var savedMeals: ResponseSaveSubSelectedMeals? = null

  /**
   * Builds the result for no-menu subscriptions from fields set earlier; total_menu_days takes
   * itemCount and totalDeliveryDays takes dayCount.
   */
  fun toSavedMeals(): ResponseSaveSubSelectedMeals {
    val s = ResponseSaveSubSelectedMeals(
        customerMenuId = customerMenuId,
        order_id = orderId,
        total_menu_days = itemCount,
        totalDeliveryDays = dayCount
    )
    s.toString()
    return s
  }

  /**
   * The Bundle's ResponseDELIVERYMENU int is a key into objectMap; a missing key reads as 0, and a
   * wrong type yields null through as?.
   */
  suspend fun loadDates(it: Bundle?, start_date: String?): LoadMenuAndSaveSubscription {
    var rr = if (it != null) {
      try {
        AppApplication.objectMap[it.getInt("ResponseDELIVERYMENU")] as? ResponseDELIVERYMENU
      } catch (e: Exception) {
        Log.d("TTT", "getData key datatatata ResponseDELIVERYMENU ${it.getInt("ResponseDELIVERYMENU", -1)}", e)
        null
      }
    } else null
    // The cached menu is reused only when it exists and the meals are picked now
    if (it?.getString("fixed_status") == "1" ||
        it?.getString("no_menu_status") == "1" ||
        it?.getString("whenMealSelect") == "later" ||
        it?.getString("whenMealSelect") == "skip" ||
        rr == null) {
      rr = ApiService.getInstance().getDeliveryMenu(
          buildRequestParams(
              "type" to it?.getString("subscription_type_id"),
              "start_date" to start_date,
              "restaurant_id" to it?.getString("restaurant_id"),
              "sub_plan" to it?.getString("plan_id"),
              "portion_id" to it?.getString("portion_id"),
              "portion_value" to it?.getString("portion_value"),
              "friday_on_thursday" to (it?.getString("friday_on_thursday") ?: "")
          ).apply {
            // launch_date is sent only when launch_date_status is "1".
            if (it?.getString("launch_date_status") == "1") {
              addProperty("launch_date", it?.getString("launch_date"))
            }
          }
      ).withSequenceNumber()
    }
    // Example: deliveryDates [A, B], where B's last singleList entry has sub-dates dated d1 and
    // d2, gives endDate d2.
    endDate = rr?.deliveryDates?.lastOrNull()?.singleList?.lastOrNull()?.subDatesArray?.lastOrNull()?.date
    startDate = rr?.deliveryDates?.firstOrNull()?.singleList?.firstOrNull()?.subDatesArray?.firstOrNull()?.date

    if(it != null) run {
      // Post-increment gives each call a new key, and the Bundle key is replaced, so
      // saveSubscriptions reads this exact menu object, cached or fetched.
      val o = AppApplication.appState++
      Log.d("TTT","datatatata ResponseDELIVERYMENU " + rr.javaClass + " " + o + " ")
      AppApplication.objectMap[o] = rr
      it.putInt("ResponseDELIVERYMENU", o)
    }

    if(it != null) run {
      // saveSubscriptions sends these entries as start_date and end_date, so the start date passed
      // in is replaced by the menu's first date.
      it.putString("end_date", endDate)
    }
    if(it != null) run {
      it.putString("start_date", startDate)
    }
    return this
  }

  /**
   * Expects loadDates to have run on the same Bundle, since the menu key and dates come from it.
   */
  suspend fun saveSubscriptions(bundle: Bundle?): ResponseSaveSubSelectedMeals {

    var rr = if (bundle != null) {
      try {
        AppApplication.objectMap[bundle.getInt("ResponseDELIVERYMENU")] as? ResponseDELIVERYMENU
      } catch (e: Exception) {
        Log.d("TTT", "getData key datatatata ResponseDELIVERYMENU ${bundle.getInt("ResponseDELIVERYMENU", -1)}", e)
        null
      }
    } else null

    // The same object is first sent to getCustomerMenuId and later extended with ids and
    // selectedDates for saveSubscription.
    val args = buildRequestParams(
        "main_plan" to bundle?.getString("meal_plan_id"),
        "sub_plan" to bundle?.getString("plan_id"),
        "type" to bundle?.getString("subscription_type_id"),
        "portion_id" to bundle?.getString("portion_id"),
        "portion_value" to bundle?.getString("portion_value"),
        "start_date" to bundle?.getString("start_date"),
        "end_date" to bundle?.getString("end_date"),
        "friday_on_thursday" to bundle?.getString("friday_on_thursday"),
        "likes_ids" to bundle?.getString("likes_ids"),
        "dislikes_ids" to bundle?.getString("dislikes_ids"),
        "restaurant_id" to bundle?.getString("restaurant_id")
    )

    // Example: two delivery dates with 2 and 3 singleList entries give "5"; a null singleList
    // throws, and load turns that into onResult(null).
    dayCount = rr?.let { rr?.deliveryDates?.let {
      val r1: MutableList<SingleListItem?> = arrayListOf<SingleListItem?>()
      it.forEach {
        r1.addAll(it.singleList!!)
      }

      r1.size
    } }.toString()

    // Example: five singleList entries with two sub-dates each give "10".
    itemCount = rr?.let { rr?.deliveryDates?.let {
      val r1: MutableList<SingleListItem?> = arrayListOf<SingleListItem?>()
      it.forEach {
        r1.addAll(it.singleList!!)
      }

      val r2: MutableList<SubDatesArrayItem?> = arrayListOf<SubDatesArrayItem?>()
      r1.forEach {
        r2.addAll(it!!.subDatesArray!!)
      }

      r2.size.toString()
    } }

    run {
      val orderDetails = ApiService.getInstance().getCustomerMenuId(args)
      // When no order details come back, customerMenuId and orderId keep their earlier values.
      if (orderDetails != null) {
        customerMenuId = orderDetails["customer_menu_id"].asString
        orderId = orderDetails["order_id"].asString
      }
      val omo = bundle?.getString("no_menu_status")
      // With no_menu_status "1", nothing about meals is posted and the locally built result is
      // returned.
      if (omo == "1") {
        return toSavedMeals()
      }
    }

    // Without a likes_ids key, quantities are rebuilt. On a selected sub-date, defaultMenu follows
    // isSelected, and quantity becomes qtyIntZ or "0". On other sub-dates, default items get
    // quantity "1".
    if (bundle?.containsKey("likes_ids") != true) {
      rr?.deliveryDates?.forEach {
        it.singleList?.forEach {
          it.subDatesArray?.forEach {
            if (it.isSeleted == "Y") {
              it.menu?.forEach { planSingleMenuItem ->
                planSingleMenuItem?.defaultMenu = if (planSingleMenuItem.isSelected) "1" else "0"
                if (planSingleMenuItem.defaultMenu == "1") {
                  val qtyDef = planSingleMenuItem.qtyIntZ
                  planSingleMenuItem.quantity = qtyDef.toString()
                } else planSingleMenuItem.quantity = "0"
              }
            } else {
              it.menu?.forEach {
                if (it.defaultMenu == "1") {
                  it.quantity = "1"
                }
              }
            }
          }
        }
      }
    }

    bundle?.containsKey("likes_ids")

    rr?.deliveryDates?.map { it.singleList?.map { it.subDatesArray?.map { it.menu?.map { "${it.id}:${it.defaultMenu} " } } } }?.joinToString(",")

    // Every non-null item gets the Bundle's portion_value, which is null when the key is absent.
    rr?.deliveryDates?.forEach {
      it.singleList?.forEach {
        it.subDatesArray?.forEach {
          it?.menu?.forEach { planSingleMenuItem ->
            if(planSingleMenuItem == null) {

            }
            else {
              planSingleMenuItem.portion_value = bundle?.getString("portion_value")
            }
          }
        }
      }
    }

    val preOrderArrItems: MutableList<PreOrder> = arrayListOf<PreOrder>()

    val preOrderArr: MutableList<PreOrder> = arrayListOf<PreOrder>()

    // Only selected sub-dates add recipes, and only items whose quantity parses above zero; "abc"
    // or null counts as 0.
    rr?.deliveryDates?.forEach {
      it.singleList?.forEach {
        it.subDatesArray?.forEach { it ->
          if (it.isSeleted == "Y") {
            it.menu?.forEach { planSingleMenuItem ->
              val d = planSingleMenuItem.quantity?.toIntOrNull() ?: 0
              if (d > 0) {
                preOrderArr.add(
                    PreOrder(
                        it.date, planSingleMenuItem.id,
                        planSingleMenuItem.quantity, planSingleMenuItem.menu_id, planSingleMenuItem.carb_id, planSingleMenuItem.portein_id,
                        planSingleMenuItem.recipeName,
                        planSingleMenuItem))
              }
            }
          }
          // Every date is sent, also one without chosen recipes
          if (preOrderArr.find { preOrder -> preOrder.date == it.date } == null) {
            preOrderArr.add(PreOrder(it.date, null, null, null, null, null, null, null))
          }
        }
      }
    }

    val dt = JsonArray()

    // groupBy keeps first-seen date order. The group's first record decides whether recipes are
    // written, so a placeholder gives {"date":d} and two recipes give
    // {"date":d,"recipes":[{…},{…}]}.
    preOrderArr.groupBy { it.date }.entries.forEach {
      val dr = JsonObject()
      dr.addProperty("date", it.key)
      val rec = it.value[0]

      if (!rec.id.isNullOrBlank()) {
        val rr = JsonArray()
        it.value.forEach {
          val ee = JsonObject()
          ee.addProperty("id", it.id)
          ee.addProperty("quantity", it.quantity)
          ee.addProperty("menu_id", it.menu_id)
          ee.addProperty("carb_id", it.carb_id)
          // recipeName and the item object carried in PreOrder are not sent.
          ee.addProperty("portein_id", it.portein_id)

          rr.add(ee)
        }
        dr.add("recipes", rr)
      }
      dt.add(dr)
    }

    // args is changed in place, so the fields added here go out with the save request.
    args.let {
      it.addProperty("customer_menu_id", customerMenuId)
      it.addProperty("order_id", orderId)

      it.add("selectedDates", dt)
    }

    return ApiService.getInstance().saveSubscription(
        args
    )
  }

  /**
   * Loads the menu for the arguments' start date, then saves the subscription; the result is kept
   * in savedMeals and handed to onResult (a screen that subscribes later replays savedMeals).
   */
  suspend fun load(bundle: Bundle?) {
    try {
      loadDates(bundle, bundle?.getString("start_date"))
      val result = saveSubscriptions(bundle)
      savedMeals = result
      onResult?.invoke(result)
    } catch (e: Exception) {
      // Any exception from either step, including the non-null checks, ends here, and savedMeals
      // keeps its earlier value.
      e.printStackTrace()
      onResult?.invoke(null)
    }
  }

  /**
   * No file descriptors are contained, so no flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Only a marker int is written; none of the fields or onResult travel in the parcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  class SubscriptionCreator : Parcelable.Creator<LoadMenuAndSaveSubscription> {
    /**
     * Reads the marker and returns a new instance whose fields are all null.
     */
    override fun createFromParcel(parcel: Parcel): LoadMenuAndSaveSubscription {
      parcel.readInt()
      return LoadMenuAndSaveSubscription()
    }

    override fun newArray(size: Int): Array<LoadMenuAndSaveSubscription?> {
      return arrayOfNulls<LoadMenuAndSaveSubscription?>(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LoadMenuAndSaveSubscription> = SubscriptionCreator()
  }
}
