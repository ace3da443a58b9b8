package com.ems.mybox.fragments

import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals

/**
 * Result callback handed to the loader; it ignores the result.
 */
object SubscriptionResultHandler :  ((ResponseSaveSubSelectedMeals) -> Unit){
    /**
     * The body is empty, so installing this on the loader has no effect.
     */
    override fun invoke(result: ResponseSaveSubSelectedMeals) {
   }

}
