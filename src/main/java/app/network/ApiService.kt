/*
 * Declares the backend's HTTP endpoints for Retrofit and keeps one shared implementation of them
 * in the companion object. Callers get that object from getInstance and call a suspend method
 * inside a coroutine. Retrofit sends the request, and Gson turns the response body into the
 * declared return type. A network error, a non-2xx status or a body that does not fit that type is
 * thrown from the call as an exception. Callers shown here, such as AddressDeleteContinuation and
 * LoadAddressesCoroutine, catch Exception around each call and then close their progress dialog.
 */
package app.network

import app.helpers.buildRequestParams
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.GPGCR
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.ResponseAddress
import com.ems.mybox.model.ResponseAllergyList
import com.ems.mybox.model.ResponseBanner
import com.ems.mybox.model.ResponseBannerDetails
import com.ems.mybox.model.ResponseBecomeASellerMasters
import com.ems.mybox.model.ResponseCounsultationList
import com.ems.mybox.model.ResponseCountry
import com.ems.mybox.model.ResponseDELIVERYMENU
import com.ems.mybox.model.ResponseDeliveryArea
import com.ems.mybox.model.ResponseDeliveryDates
import com.ems.mybox.model.ResponseFavList
import com.ems.mybox.model.ResponseFilter
import com.ems.mybox.model.ResponseNotifications
import com.ems.mybox.model.ResponseGovernerate
import com.ems.mybox.model.ResponseHomeList
import com.ems.mybox.model.ResponseHomeMealPlan
import com.ems.mybox.model.ResponseIngredients
import com.ems.mybox.model.ResponseLogin
import com.ems.mybox.model.ResponseMedical
import com.ems.mybox.model.ResponseMore
import com.ems.mybox.model.ResponseMoreDetails
import com.ems.mybox.model.ResponsePlanImage
import com.ems.mybox.model.ResponsePlanType
import com.ems.mybox.model.ResponseRestaurantDeepLink
import com.ems.mybox.model.ResponseSeasoning
import com.ems.mybox.model.ResponseSnacks
import com.ems.mybox.model.ResponseSubscriptionMasters
import com.ems.mybox.model.ResponseTaxAndDelivery
import com.ems.mybox.model.ResponseVersion
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.dasdasdasd.ResponseSaveSubSelectedMeals
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's endpoints. Requests are POSTs whose JSON body is built by buildRequestParams (the
 * language, country, area, device, token, user and delivery ids it always adds, plus the caller's
 * pairs); where callers pass plain values, these go in the query and the body carries the
 * defaults alone. Only getUrl and getLocationInfo are GETs of full URLs.
 */
interface ApiService {

    /**
     * The caller builds the whole body here, as for every method whose body parameter has no
     * default. Gson then fills ResponseLogin from the reply.
     */
    @POST("login")
    suspend fun login(@Body params: JsonObject): ResponseLogin

    @POST("socialLogin")
    suspend fun socialLogin(@Body params: JsonObject): ResponseLogin

    @POST("socialRegister")
    suspend fun socialRegister(@Body params: JsonObject): ResponseLogin

    @POST("register")
    suspend fun register(@Body params: JsonObject): ResponseLogin

    @POST("updatePhone")
    suspend fun updatePhone(@Body params: JsonObject): ResponseLogin

    /**
     * Returns the raw JsonObject, so the caller reads the fields itself; helpers such as
     * isStatusSuccess and extractMessage work on this shape.
     */
    @POST("validateUser")
    suspend fun validateUser(@Body params: JsonObject): JsonObject

    @POST("getOtpSocialRegistration")
    suspend fun getOtpSocialRegistration(@Body params: JsonObject): JsonObject

    @POST("forgotPassword")
    suspend fun forgotPassword(@Body params: JsonObject): JsonObject

    @POST("validateForgotOtp")
    suspend fun validateForgotOtp(@Body params: JsonObject): JsonObject

    @POST("changePassword")
    suspend fun changePassword(@Body params: JsonObject): JsonObject

    /**
     * The default body is a Kotlin default argument, so buildRequestParams runs anew at each call
     * that omits it. The ids it adds are read when the request is made, not when the service is
     * built.
     */
    @POST("getUserInfo")
    suspend fun getUserInfo(@Body params: JsonObject = buildRequestParams()): ResponseLogin

    @POST("getProfileBasic")
    suspend fun getProfileBasic(@Body params: JsonObject = buildRequestParams()): JsonObject

    @POST("updateUserInfo")
    suspend fun updateUserInfo(@Body params: JsonObject): JsonObject

    @POST("deleteAccount")
    suspend fun deleteAccount(@Body params: JsonObject): JsonObject

    @POST("getConsultationStatus")
    suspend fun getConsultationStatus(@Body params: JsonObject = buildRequestParams()): JsonObject

    @POST("getFreshdeskTag")
    suspend fun getFreshdeskTag(@Body params: JsonObject = buildRequestParams()): JsonObject

    /**
     * With a plain value, e.g. type "android", the request goes to getVersionDetails?type=android
     * while the body carries only the default params.
     */
    @POST("getVersionDetails")
    suspend fun getVersionDetails(
        @Query("type") type: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseVersion

    @POST("listBanners")
    suspend fun listBanners(
        @Query("type") type: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseBanner

    @POST("listHomeMealPlans")
    suspend fun listHomeMealPlans(
        @Query("restaurant_id") restaurantId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseHomeMealPlan

    /**
     * The reply is read straight into a list, so the server must answer with a JSON array rather
     * than an object wrapping one.
     */
    @POST("getActivePlanDetails")
    suspend fun getActivePlanDetails(@Body params: JsonObject = buildRequestParams()): List<PlanDetailsItem>?

    @POST("listSubscriptionTypes")
    suspend fun listSubscriptionTypes(
        @Query("restaurant_id") restaurantId: String,
        @Query("meal_plan_id") mealPlanId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseSubscriptionMasters

    @POST("getPlanDetails")
    suspend fun getPlanDetails(
        @Query("plan_id") planId: String?,
        @Query("subscription_type_id") subscriptionTypeId: String?,
        @Query("meal_plan_id") mealPlanId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseBannerDetails

    /**
     * Each of the five filters is optional in the same way: a null drops that key. Passing null
     * for all but searchText sends only search_text in the query string.
     */
    @POST("listRestaurantsAndPlans")
    suspend fun listRestaurantsAndPlans(
        @Query("meal_plan_id") mealPlanId: String?,
        @Query("portion_id") portionId: String?,
        @Query("subscription_type_id") subscriptionTypeIds: String?,
        @Query("search_text") searchText: String?,
        @Query("search_restaurant_id") searchRestaurantId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseHomeList

    @POST("listPlanTypes")
    suspend fun listPlanTypes(@Body params: JsonObject = buildRequestParams()): ResponsePlanType

    /**
     * Favouring and unfavouring share a caller-built body and return the server's raw reply.
     */
    @POST("favPlan")
    suspend fun favPlan(@Body params: JsonObject): JsonObject

    @POST("unfavPlan")
    suspend fun unfavPlan(@Body params: JsonObject): JsonObject

    @POST("listFavouritePlans")
    suspend fun listFavouritePlans(
        @Query("meal_plan_id") mealPlanId: String?,
        @Query("subscription_type_id") subscriptionTypeIds: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseFavList

    @POST("getRestaurantDeepLink")
    suspend fun getRestaurantDeepLink(
        @Query("restaurant_id") restaurantId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseRestaurantDeepLink

    /** The caller names the path (a relative URL, resolved against the base URL). */
    @POST
    suspend fun getDeliveryArea(
        @Url url: String,
        @Query("governate_id") governateId: String?,
        @Query("country_id") countryId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseDeliveryArea

    /**
     * A null countryId sends the request with no query at all, leaving the body's defaults alone.
     */
    @POST("getDeliveryGovernates")
    suspend fun getDeliveryGovernates(
        @Query("country_id") countryId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseGovernerate

    /**
     * No default body here, so callers must pass one, normally the result of buildRequestParams
     * with their own pairs.
     */
    @POST("listDeliveryCountries")
    suspend fun listDeliveryCountries(@Body params: JsonObject): ResponseCountry

    @POST("getDeliveryDates")
    suspend fun getDeliveryDates(@Body params: JsonObject): ResponseDeliveryDates

    @POST("getDeliveryMenu")
    suspend fun getDeliveryMenu(@Body params: JsonObject): ResponseDELIVERYMENU

    /**
     * The one-day menu comes back as a single SubDatesArrayItem, not wrapped in a response object
     * like getDeliveryMenu.
     */
    @POST("getOneDayMenu")
    suspend fun getOneDayMenu(@Body params: JsonObject): SubDatesArrayItem

    @POST("getSelectedMenu")
    suspend fun getSelectedMenu(@Body params: JsonObject): ResponseDELIVERYMENU

    @POST("getCustomerMenuId")
    suspend fun getCustomerMenuId(@Body params: JsonObject): JsonObject

    /**
     * Saving and updating a subscription both answer with ResponseSaveSubSelectedMeals, so one
     * parsing path serves both.
     */
    @POST("saveSubscription")
    suspend fun saveSubscription(@Body params: JsonObject): ResponseSaveSubSelectedMeals

    @POST("updateSubscription")
    suspend fun updateSubscription(@Body params: JsonObject): ResponseSaveSubSelectedMeals

    @POST("updateFridayOnThursdayMenu")
    suspend fun updateFridayOnThursdayMenu(@Body params: JsonObject): JsonObject

    @POST("getCustomerMenu")
    suspend fun getCustomerMenu(@Body params: JsonObject): ResponseDELIVERYMENU

    @POST("getMissingCustomerMenu")
    suspend fun getMissingCustomerMenu(@Body params: JsonObject): ResponseDELIVERYMENU

    /**
     * Five optional filters; any that are null are left out of the query, as in getPlanDetails.
     */
    @POST("listMedicalHistory")
    suspend fun listMedicalHistory(
        @Query("meal_plan_id") mealPlanId: String?,
        @Query("portion_id") portionId: String?,
        @Query("subscription_type_id") subscriptionTypeId: String?,
        @Query("restaurant_id") restaurantId: String?,
        @Query("plan_id") planId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseMedical

    @POST("addMedicalHistory")
    suspend fun addMedicalHistory(@Body params: JsonObject): JsonObject

    @POST("addAdditionalData")
    suspend fun addAdditionalData(@Body params: JsonObject): JsonObject

    @POST("listAllergies")
    suspend fun listAllergies(
        @Query("restaurant_id") restaurantId: String?,
        @Query("plan_id") planId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseAllergyList

    @POST("addAllergies")
    suspend fun addAllergies(@Body params: JsonObject): JsonObject

    /**
     * Unlike the other plan lookups, planId and restaurantId are non-null here, so both keys are
     * always in the URL.
     */
    @POST("listMainIngredients")
    suspend fun listMainIngredients(
        @Query("plan_id") planId: String,
        @Query("restaurant_id") restaurantId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseIngredients

    @POST("listPlanImages")
    suspend fun listPlanImages(
        @Query("plan_id") planId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): ResponsePlanImage

    @POST("listFilters")
    suspend fun listFilters(@Body params: JsonObject = buildRequestParams()): ResponseFilter

    @POST("listSeasonings")
    suspend fun listSeasonings(@Body params: JsonObject = buildRequestParams()): ResponseSeasoning

    @POST("getSnacks")
    suspend fun getSnacks(@Body params: JsonObject): ResponseSnacks

    @POST("getTaxAndDelivery")
    suspend fun getTaxAndDelivery(
        @Query("restaurant_id") restaurantId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseTaxAndDelivery

    @POST("checkPromoCode")
    suspend fun checkPromoCode(@Body params: JsonObject): JsonObject

    @POST("addBooking")
    suspend fun addBooking(@Body params: JsonObject): JsonObject

    @POST("editMissingOrder")
    suspend fun editMissingOrder(@Body params: JsonObject): JsonObject

    /**
     * Returns the raw JsonObject, so a change in the server's fields shows up only where callers
     * read them.
     */
    @POST("getMenuComplete")
    suspend fun getMenuComplete(
        @Query("order_id") orderId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): JsonObject

    /**
     * The order id goes in the query; a null id drops the key and the server gets only the default
     * body.
     */
    @POST("getOrderDetailsWithMenu")
    suspend fun getOrderDetailsWithMenu(
        @Query("order_id") orderId: String?,
        @Body params: JsonObject = buildRequestParams()
    ): JsonObject

    /** The unpaid plans of the basket; read with ResponseMyPlan.parseFromJson. */
    @POST("getActivePlan")
    suspend fun getActivePlan(@Body params: JsonObject = buildRequestParams()): JsonObject

    /**
     * The caller supplies the complete body, which is sent as given.
     */
    @POST("setPlanSelectionRaw")
    suspend fun setPlanSelectionRaw(@Body params: JsonObject): JsonObject

    @POST("getMyPlan")
    suspend fun getMyPlan(@Body params: JsonObject): JsonObject

    @POST("getMyPlanDetails")
    suspend fun getMyPlanDetails(@Body params: JsonObject): JsonObject

    @POST("pauseSubscription")
    suspend fun pauseSubscription(@Body params: JsonObject): JsonObject

    @POST("preResume")
    suspend fun preResume(@Body params: JsonObject): JsonObject

    @POST("resumeSubscription")
    suspend fun resumeSubscription(@Body params: JsonObject): JsonObject

    @POST("addRating")
    suspend fun addRating(@Body params: JsonObject): JsonObject

    @POST("editOrderLogs")
    suspend fun editOrderLogs(@Body params: JsonObject): JsonObject

    /**
     * The reply's data list is what LoadAddressesCoroutine copies into the address list; a reply
     * with null data leaves that list untouched there.
     */
    @POST("getAddress")
    suspend fun getAddress(@Body params: JsonObject): ResponseAddress

    @POST("addAddress")
    suspend fun addAddress(@Body params: JsonObject): JsonObject

    /**
     * The id always goes in the query, and the body is the defaults. For example,
     * deleteAddress("42") posts to deleteAddress?address_id=42.
     */
    @POST("deleteAddress")
    suspend fun deleteAddress(
        @Query("address_id") addressId: String,
        @Body params: JsonObject = buildRequestParams()
    ): JsonObject

    /**
     * The date-based address changes and the order-level ones below are separate endpoints, each
     * with a caller-built body and a raw JSON reply.
     */
    @POST("editDeliveryAddressByDate")
    suspend fun editDeliveryAddressByDate(@Body params: JsonObject): JsonObject

    @POST("changeDeliveryAddressByDate")
    suspend fun changeDeliveryAddressByDate(@Body params: JsonObject): JsonObject

    @POST("editOrderAddress")
    suspend fun editOrderAddress(@Body params: JsonObject): JsonObject

    @POST("changeDeliveryAddress")
    suspend fun changeDeliveryAddress(@Body params: JsonObject): JsonObject

    /** Reverse geocoding: url carries the geocoding service and its key; the headers name the app. */
    @GET
    suspend fun getLocationInfo(
        @Url url: String,
        @Query("latlng") latLng: String,
        @Header("X-Android-Package") packageName: String,
        @Header("X-Android-Cert") signatureSha1: String
    ): GPGCR

    /**
     * Callable with no arguments; the default body identifies the user through buildRequestParams.
     */
    @POST("listConsultations")
    suspend fun listConsultations(@Body params: JsonObject = buildRequestParams()): ResponseCounsultationList

    @POST("getNotifications")
    suspend fun getNotifications(@Body params: JsonObject = buildRequestParams()): ResponseNotifications

    /**
     * Payment and the contact form send caller-built bodies and return the raw reply for the
     * caller to inspect.
     */
    @POST("payConsultation")
    suspend fun payConsultation(@Body params: JsonObject): JsonObject

    @POST("contactUs")
    suspend fun contactUs(@Body params: JsonObject): JsonObject

    @POST("getSellerRequestMasters")
    suspend fun getSellerRequestMasters(@Body params: JsonObject = buildRequestParams()): ResponseBecomeASellerMasters

    @POST("addSellerRequest")
    suspend fun addSellerRequest(@Body params: JsonObject): JsonObject

    /**
     * Lists the info pages; getInformationDetail then fetches one of them by its information_id.
     */
    @POST("getMoreInformation")
    suspend fun getMoreInformation(@Body params: JsonObject = buildRequestParams()): ResponseMore

    @POST("getInformationDetail")
    suspend fun getInformationDetail(
        @Query("information_id") informationId: String,
        @Body params: JsonObject = buildRequestParams()
    ): ResponseMoreDetails

    /**
     * An absolute URL passed here replaces the base URL, while a relative one resolves against it.
     * The body must be a JSON object, or the conversion throws.
     */
    @GET
    suspend fun getUrl(@Url url: String): JsonObject

    /**
     * Holds the single service instance so that every caller shares one Retrofit, one OkHttpClient
     * and its connection pool.
     */
    companion object {
        // Built on first use; the base URL is the string resource api_base_url.
        private val service: ApiService by lazy {
            // Retrofit rejects a base URL that does not end in "/", and each relative path such as
            // "login" is resolved against it. The default lazy is synchronized, so concurrent
            // first calls build it once. If building throws, nothing is stored and the next call
            // tries again.
            Retrofit.Builder()
                .baseUrl(AppApplication.instance.getString(R.string.api_base_url))
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        @JvmStatic
        fun getInstance(): ApiService = service
    }
}
