/*
 * Maps Android layout resource ids and layout tag strings to the binding classes built for them,
 * through the DataBinderMapper overrides that the androidx data binding framework calls. In the
 * forward direction, a layout id goes through LAYOUT_ID_LOOKUP to an index from 1 to 92.
 * getDataBinder switches on that index, checks the root view's tag against one expected string,
 * and constructs the binding. getLayoutId goes the other way, from a tag string to a layout id,
 * through the InnerLayoutIdLookup map, and convertBrIdToString reads InnerBrLookup. The shown
 * methods only read the static tables filled by the initializers, and the tables must agree: each
 * layout needs an index entry, a case that accepts its tag, and a tag entry.
 */
package com.ems.mybox;

import util.StringBuilderFactory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AddAddressBindingImpl;
import app.databinding.AddressFormBindingImpl;
import app.databinding.AddressItemBindingImpl;
import app.databinding.BackToSummaryBinding;
import app.databinding.BecomeSellerBinding;
import app.databinding.BmiResultBindingImpl;
import app.databinding.BodyMetricsFormBinding;
import app.databinding.CalculatorScreenBinding;
import app.databinding.CallOrderBinding;
import app.databinding.CardDetailBinding;
import app.databinding.CheckoutBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ClearApplyBinding;
import app.databinding.ClearApplyBindingImpl;
import app.databinding.CloseListBindingImpl;
import app.databinding.ConsultantCardBinding;
import app.databinding.ContactFormBindingImpl;
import app.databinding.ContinueListBinding;
import app.databinding.CouponDialogBindingImpl;
import app.databinding.DeliveryDetailsBinding;
import app.databinding.DeliveryTrackingBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EmailEntryBinding;
import app.databinding.FilterSortBinding;
import app.databinding.FoodSelectionBinding;
import app.databinding.GovernorateAreaBindingImpl;
import app.databinding.GovernorateBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeContentBindingImpl;
import app.databinding.ImageLabelBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.InfoBinding;
import app.databinding.InfoBoxBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.InfoListBindingImpl;
import app.databinding.ItemProfileBinding;
import app.databinding.LanguageImageBinding;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.ListItemDividerBinding;
import app.databinding.ListPageBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.LoginBinding;
import app.databinding.MainContentScreenBinding;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.MainPageBindingImpl;
import app.databinding.MealSelectionBinding;
import app.databinding.MealSelectionWithHeaderBinding;
import app.databinding.MealPlanScreenBinding;
import app.databinding.MealSummaryBinding;
import app.databinding.MedicalHistoryFormBindingImpl;
import app.databinding.MenuBinding;
import app.databinding.MenuBinding2;
import app.databinding.MenuInfoBindingImpl;
import app.databinding.NavMenuBinding;
import app.databinding.NoNotificationsBindingImpl;
import app.databinding.OnboardingBinding2;
import app.databinding.OnboardingBinding3;
import app.databinding.OnboardingPromptBindingImpl;
import app.databinding.OrderHistoryBindingImpl;
import app.databinding.OrderHomeScreenBinding;
import app.databinding.OrderSuccessBinding;
import app.databinding.OtpVerifyBindingImpl;
import app.databinding.PagedInfoBinding;
import app.databinding.PaginationBindingImpl;
import app.databinding.PaymentCardItemBindingImpl;
import app.databinding.PhoneEntryBinding;
import app.databinding.PhoneRegistrationBinding;
import app.databinding.PlanDetailBindingImpl;
import app.databinding.PortionDetailsBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProfileBindingImpl2;
import app.databinding.RatingDialogBinding;
import app.databinding.RatingSheetBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerScreenBindingImpl;
import app.databinding.RegisterBinding;
import app.databinding.RestaurantsFragmentBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SideMenuBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.SpinnerBinding;
import app.databinding.SubscriptionDetailBinding;
import app.databinding.SummaryLoaderBinding;
import app.databinding.SurfaceConstraintBinding;
import app.databinding.TextInputBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TimePickerBinding;
import app.databinding.WebCoverBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebPageBindingImpl;

/**
 * Returns null from getDataBinder and 0 from getLayoutId for layouts it does not list, instead of
 * throwing. Those neutral results leave room for the mapper returned by collectDependencies to
 * answer for bindings it owns. Throwing is reserved for a listed layout whose root view carries a
 * missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the index used by the switches below.
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as "not a layout of this mapper". A layout stored under index 0 could never reach a
    // case.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password_after_forgot_password, 1);
    // A new layout needs an unused positive index, an identical case number in one of the
    // getDataBinder switches, and an InnerLayoutIdLookup entry for its tag. If the index is
    // missing here, getDataBinder silently returns null. If the case is missing, the method also
    // returns null.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_using_email, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_language, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_register, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_user_guide, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_meal_selection_header, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_address, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_restaurant_empty, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_restaurant_filter_sort, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_restaurant_main_header, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_restaurant_plan, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.adapter_restaurant_restaurant, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.alert_discount, 20);
    // Binding class names do not follow layout names, so go by the case rather than the name.
    // Index 21 for become_a_seller builds SpinnerBinding, while index 66 for
    // fragment_restaurant_signup builds BecomeSellerBinding.
    LAYOUT_ID_LOOKUP.put(R.layout.become_a_seller, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.chooser_1, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment2_filter, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_the_app, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_kw, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_map, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_uae, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_uk, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_allergies, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi_web, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_calory_calculator, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_calory_calculator_result, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation_details, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_seller, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_select, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_area, 40);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_menu, 41);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_menu_edit, 42);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, 43);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_dishes, 44);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration, 45);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_duration_filter, 46);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_failed, 47);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, 48);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, 49);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_grouping, 50);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_plan, 51);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_order_rating, 52);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sub_plan, 53);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_ingredients, 54);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_selection, 55);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical, 56);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_address, 57);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plans, 58);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plans_details, 59);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, 60);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 61);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_resume_bottom_sheet, 62);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, 63);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_portion_and_contain, 64);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_my_plan_bottom_sheet, 65);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_signup, 66);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurants, 67);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurants_info_popup, 68);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 69);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_seasonal_level, 70);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_meals, 71);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_and_info, 72);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_snacks_selection, 73);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, 74);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks, 75);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_consultation, 76);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_tos, 77);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_order, 78);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_guide_main, 79);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_guide_sub, 80);
    LAYOUT_ID_LOOKUP.put(R.layout.now_later_dialog, 81);
    LAYOUT_ID_LOOKUP.put(R.layout.now_later_skip_dialog, 82);
    LAYOUT_ID_LOOKUP.put(R.layout.prefferred_layout, 83);
    LAYOUT_ID_LOOKUP.put(R.layout.prefferred_payment_layout, 84);
    LAYOUT_ID_LOOKUP.put(R.layout.settings_item_1, 85);
    LAYOUT_ID_LOOKUP.put(R.layout.side_menu, 86);
    LAYOUT_ID_LOOKUP.put(R.layout.side_menu_item, 87);
    LAYOUT_ID_LOOKUP.put(R.layout.side_menu_item_logout, 88);
    // Index 89 is the only index handled by both getDataBinder overloads. The View[] overload
    // returns null for every other index.
    LAYOUT_ID_LOOKUP.put(R.layout.side_menu_language, 89);
    LAYOUT_ID_LOOKUP.put(R.layout.side_menu_user, 90);
    LAYOUT_ID_LOOKUP.put(R.layout.summary_address_item, 91);
    // 92 is the highest index and equals the initial capacity given to the SparseIntArray, so all
    // 92 puts fit without the array growing.
    LAYOUT_ID_LOOKUP.put(R.layout.summary_loader, 92);
  }

  /**
   * Creates a new one-element list and a new base adapters mapper instance on every call, with
   * nothing cached here. The list capacity of 1 matches the single add. Through this list the
   * framework can also consult the mapper from the androidx data binding base adapters library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. An id absent from LAYOUT_ID_LOOKUP yields index
   * 0 and reaches the final return null without reading the view, so a view without a tag is an
   * error only for listed layouts. For a listed id, the tag must be non-null and equal to the
   * single string in that case, or the method throws. For example, R.layout.fragment_tos gives 77,
   * the first switch has no case 77, and in the second switch the tag "layout/fragment_tos_0"
   * returns a new WebPageBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId has no entry, and the next test relies on that 0
    // to skip everything.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared by calling equals on the constant string. A tag of another type, such
      // as an Integer, therefore fails the comparison and leads to IllegalArgumentException rather
      // than a ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws an unchecked RuntimeException whose message names no layout. This
        // happens before any case runs, so the layout name is not part of this failure.
        throw new RuntimeException("view must have a tag");
      }
      // Indices 1 to 50
      switch(localizedLayoutId) {
        // Every case either returns on a matching tag or throws, and no case ends with break. For
        // indices 1 to 50 the second switch is therefore never reached, and a case never falls
        // through to its neighbour.
        case 1: {
          if ("layout/activity_change_password_after_forgot_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          // The message joins the layout name with the received tag object through
          // StringBuilderFactory.concat, so the failure includes the value that was found.
          // IllegalArgumentException is unchecked and propagates straight to the caller of
          // getDataBinder.
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_change_password_after_forgot_password is invalid. Received: ", tag));
        }
        // Index 2 builds PhoneEntryBinding, and index 10 for activity_social_login builds a
        // different class, PhoneRegistrationBinding. The two layouts do not share a binding type.
        case 2: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new PhoneEntryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_forgot_password is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/activity_forgot_password_using_email_0".equals(tag)) {
            return new EmailEntryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_forgot_password_using_email is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/activity_language_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_language is invalid. Received: ", tag));
        }
        // activity_login at index 5 builds LoginBinding, and activity_register at index 9 builds
        // RegisterBinding. These are among the few cases whose class name follows the layout name.
        case 5: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_login is invalid. Received: ", tag));
        }
        // activity_main, at index 6, maps to MainDrawerBindingImpl. Index 86, side_menu, builds a
        // separate class, SideMenuBindingImpl.
        case 6: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        // Several similarly named classes belong to different indices: InfoBinding here at 7,
        // InfoListBindingImpl at 30, InfoDialogBinding at 62 and InfoBoxBinding at 68. Swapping
        // any of them changes which layout the resulting binding is built over.
        case 7: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new InfoBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_maintenance is invalid. Received: ", tag));
        }
        case 8: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new OtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_otp is invalid. Received: ", tag));
        }
        case 9: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_register is invalid. Received: ", tag));
        }
        case 10: {
          if ("layout/activity_social_login_0".equals(tag)) {
            return new PhoneRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_social_login is invalid. Received: ", tag));
        }
        // activity_splash, at index 11, builds SurfaceConstraintBinding. Like every case, it
        // accepts only its own tag string.
        case 11: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SurfaceConstraintBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        // Index 12 builds OnboardingBinding3, and index 80 (fragment_user_guide_sub) builds
        // OnboardingBinding2. No index in this mapper builds any other class of that family.
        case 12: {
          if ("layout/activity_user_guide_0".equals(tag)) {
            return new OnboardingBinding3(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for activity_user_guide is invalid. Received: ", tag));
        }
        // Meal-related classes are spread across indices: MealSummaryBinding here at 13,
        // MealSelectionBinding at 29 (fragment_allergies) and MealSelectionWithHeaderBinding at 55
        // (fragment_meal_selection). Pick by index, not by name.
        case 13: {
          if ("layout/adapter_meal_selection_header_0".equals(tag)) {
            return new MealSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_meal_selection_header is invalid. Received: ", tag));
        }
        case 14: {
          if ("layout/adapter_my_address_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_my_address is invalid. Received: ", tag));
        }
        // Four adapter_restaurant_* layouts, indices 15 to 19, each build a distinct class. A tag
        // belonging to one of them fails in the case of another, even though the layouts share a
        // prefix.
        case 15: {
          if ("layout/adapter_restaurant_empty_0".equals(tag)) {
            return new SingleLinearBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_restaurant_empty is invalid. Received: ", tag));
        }
        case 16: {
          if ("layout/adapter_restaurant_filter_sort_0".equals(tag)) {
            return new FilterSortBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_restaurant_filter_sort is invalid. Received: ", tag));
        }
        case 17: {
          if ("layout/adapter_restaurant_main_header_0".equals(tag)) {
            return new HomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_restaurant_main_header is invalid. Received: ", tag));
        }
        // adapter_restaurant_plan, at index 18, builds ItemProfileBinding. That class appears in
        // no other case.
        case 18: {
          if ("layout/adapter_restaurant_plan_0".equals(tag)) {
            return new ItemProfileBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_restaurant_plan is invalid. Received: ", tag));
        }
        case 19: {
          if ("layout/adapter_restaurant_restaurant_0".equals(tag)) {
            return new CardDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for adapter_restaurant_restaurant is invalid. Received: ", tag));
        }
        // alert_discount, at index 20, builds CouponDialogBindingImpl. Because the tag check is
        // exact string equality, a tag that only differs in case is rejected too.
        case 20: {
          if ("layout/alert_discount_0".equals(tag)) {
            return new CouponDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for alert_discount is invalid. Received: ", tag));
        }
        case 21: {
          if ("layout/become_a_seller_0".equals(tag)) {
            return new SpinnerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for become_a_seller is invalid. Received: ", tag));
        }
        case 22: {
          if ("layout/chooser_1_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for chooser_1 is invalid. Received: ", tag));
        }
        // ClearApplyBinding is built for fragment2_filter at index 23, and ClearApplyBindingImpl
        // for fragment_filter at index 48. Both are imported as separate classes, so editing one
        // import or case does not affect the other layout.
        case 23: {
          if ("layout/fragment2_filter_0".equals(tag)) {
            return new ClearApplyBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment2_filter is invalid. Received: ", tag));
        }
        case 24: {
          if ("layout/fragment_about_the_app_0".equals(tag)) {
            return new MenuBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_about_the_app is invalid. Received: ", tag));
        }
        // The four address layouts at indices 25 to 28 each build their own class:
        // AddressFormBindingImpl, LocationSearchBinding, AddAddressBindingImpl and
        // DeliveryDetailsBinding, in index order.
        case 25: {
          if ("layout/fragment_address_kw_0".equals(tag)) {
            return new AddressFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_address_kw is invalid. Received: ", tag));
        }
        case 26: {
          if ("layout/fragment_address_map_0".equals(tag)) {
            return new LocationSearchBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_address_map is invalid. Received: ", tag));
        }
        case 27: {
          if ("layout/fragment_address_uae_0".equals(tag)) {
            return new AddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_address_uae is invalid. Received: ", tag));
        }
        case 28: {
          if ("layout/fragment_address_uk_0".equals(tag)) {
            return new DeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_address_uk is invalid. Received: ", tag));
        }
        // fragment_allergies, at index 29, builds MealSelectionBinding. This shows that the class
        // name gives no reliable hint of the layout it binds.
        case 29: {
          if ("layout/fragment_allergies_0".equals(tag)) {
            return new MealSelectionBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_allergies is invalid. Received: ", tag));
        }
        case 30: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new InfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_basket is invalid. Received: ", tag));
        }
        // WebPageBinding is built here for fragment_bmi_web at index 31, while WebPageBindingImpl
        // is built for fragment_tos at index 77. Both imports are needed.
        case 31: {
          if ("layout/fragment_bmi_web_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_bmi_web is invalid. Received: ", tag));
        }
        case 32: {
          if ("layout/fragment_calory_calculator_0".equals(tag)) {
            return new CalculatorScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_calory_calculator is invalid. Received: ", tag));
        }
        // fragment_calory_calculator_result, at index 33, builds BmiResultBindingImpl, and index
        // 32 builds CalculatorScreenBinding. Adjacent layouts still have unrelated classes.
        case 33: {
          if ("layout/fragment_calory_calculator_result_0".equals(tag)) {
            return new BmiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_calory_calculator_result is invalid. Received: ", tag));
        }
        // fragment_change_password, at index 34, builds ChangePasswordBinding2.
        // ChangePasswordBinding belongs to index 1, so the two change-password layouts are not
        // interchangeable.
        case 34: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_change_password is invalid. Received: ", tag));
        }
        case 35: {
          if ("layout/fragment_consultation_0".equals(tag)) {
            return new MenuInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_consultation is invalid. Received: ", tag));
        }
        case 36: {
          if ("layout/fragment_consultation_details_0".equals(tag)) {
            return new ConsultantCardBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_consultation_details is invalid. Received: ", tag));
        }
        case 37: {
          if ("layout/fragment_contact_seller_0".equals(tag)) {
            return new CallOrderBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_contact_seller is invalid. Received: ", tag));
        }
        case 38: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_contact_us is invalid. Received: ", tag));
        }
        // Index 39 (fragment_country_select) builds GovernorateBinding, and index 40
        // (fragment_delivery_area) builds GovernorateAreaBindingImpl.
        case 39: {
          if ("layout/fragment_country_select_0".equals(tag)) {
            return new GovernorateBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_country_select is invalid. Received: ", tag));
        }
        case 40: {
          if ("layout/fragment_delivery_area_0".equals(tag)) {
            return new GovernorateAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_delivery_area is invalid. Received: ", tag));
        }
        case 41: {
          if ("layout/fragment_delivery_menu_0".equals(tag)) {
            return new MealPlanScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_delivery_menu is invalid. Received: ", tag));
        }
        case 42: {
          if ("layout/fragment_delivery_menu_edit_0".equals(tag)) {
            return new PagedInfoBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_delivery_menu_edit is invalid. Received: ", tag));
        }
        // ProfileBindingImpl is built for fragment_details at index 43, and ProfileBindingImpl2
        // for side_menu_user at index 90.
        case 43: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_details is invalid. Received: ", tag));
        }
        case 44: {
          if ("layout/fragment_dishes_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_dishes is invalid. Received: ", tag));
        }
        case 45: {
          if ("layout/fragment_duration_0".equals(tag)) {
            return new PlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_duration is invalid. Received: ", tag));
        }
        // fragment_duration_filter, at index 46, builds RecyclerScreenBindingImpl.
        // RecyclerPageBinding is a different class, used at index 57.
        case 46: {
          if ("layout/fragment_duration_filter_0".equals(tag)) {
            return new RecyclerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_duration_filter is invalid. Received: ", tag));
        }
        case 47: {
          if ("layout/fragment_failed_0".equals(tag)) {
            return new BackToSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_failed is invalid. Received: ", tag));
        }
        // The tag "layout/fragment_filter_0" differs from case 23's "layout/fragment2_filter_0".
        // Each of the two filter layouts accepts only its own tag.
        case 48: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new ClearApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_filter is invalid. Received: ", tag));
        }
        case 49: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new BodyMetricsFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_form is invalid. Received: ", tag));
        }
        // Index 50 is the last case of the first switch. For 51 or higher, no case here matches
        // and control leaves this switch without a result, continuing into the second one.
        case 50: {
          if ("layout/fragment_grouping_0".equals(tag)) {
            return new ContinueListBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_grouping is invalid. Received: ", tag));
        }
      }
      // Indices 51 to 92
      switch(localizedLayoutId) {
        // This switch is reached only with indices 51 to 92, because every case in the first
        // switch returns or throws. It follows the same return-or-throw pattern.
        case 51: {
          if ("layout/fragment_home_main_plan_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          // This throw, like every mismatch throw, names its own layout in the message. The
          // failing layout is therefore identifiable without the index.
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_home_main_plan is invalid. Received: ", tag));
        }
        // fragment_home_order_rating, at index 52, builds RatingDialogBinding, and
        // fragment_rating_my_plan_bottom_sheet, at index 65, builds RatingSheetBinding.
        case 52: {
          if ("layout/fragment_home_order_rating_0".equals(tag)) {
            return new RatingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_home_order_rating is invalid. Received: ", tag));
        }
        case 53: {
          if ("layout/fragment_home_sub_plan_0".equals(tag)) {
            return new MainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_home_sub_plan is invalid. Received: ", tag));
        }
        case 54: {
          if ("layout/fragment_ingredients_0".equals(tag)) {
            return new MainContentScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_ingredients is invalid. Received: ", tag));
        }
        case 55: {
          if ("layout/fragment_meal_selection_0".equals(tag)) {
            return new MealSelectionWithHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_meal_selection is invalid. Received: ", tag));
        }
        case 56: {
          if ("layout/fragment_medical_0".equals(tag)) {
            return new MedicalHistoryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_medical is invalid. Received: ", tag));
        }
        case 57: {
          if ("layout/fragment_my_address_0".equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_my_address is invalid. Received: ", tag));
        }
        // fragment_my_plans, at index 58, builds OrderHistoryBindingImpl, and
        // fragment_my_plans_details, at index 59, builds SubscriptionDetailBinding.
        case 58: {
          if ("layout/fragment_my_plans_0".equals(tag)) {
            return new OrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_my_plans is invalid. Received: ", tag));
        }
        case 59: {
          if ("layout/fragment_my_plans_details_0".equals(tag)) {
            return new SubscriptionDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_my_plans_details is invalid. Received: ", tag));
        }
        case 60: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_my_profile is invalid. Received: ", tag));
        }
        case 61: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NoNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_notifications is invalid. Received: ", tag));
        }
        case 62: {
          if ("layout/fragment_pause_resume_bottom_sheet_0".equals(tag)) {
            return new InfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_pause_resume_bottom_sheet is invalid. Received: ", tag));
        }
        // fragment_payment, at index 63, builds WebCoverBinding. That class appears in no other
        // case.
        case 63: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new WebCoverBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_payment is invalid. Received: ", tag));
        }
        case 64: {
          if ("layout/fragment_portion_and_contain_0".equals(tag)) {
            return new PortionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_portion_and_contain is invalid. Received: ", tag));
        }
        case 65: {
          if ("layout/fragment_rating_my_plan_bottom_sheet_0".equals(tag)) {
            return new RatingSheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_rating_my_plan_bottom_sheet is invalid. Received: ", tag));
        }
        case 66: {
          if ("layout/fragment_restaurant_signup_0".equals(tag)) {
            return new BecomeSellerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_restaurant_signup is invalid. Received: ", tag));
        }
        // fragment_restaurants, at index 67, builds RestaurantsFragmentBinding. The info popup at
        // 68 has its own class, InfoBoxBinding.
        case 67: {
          if ("layout/fragment_restaurants_0".equals(tag)) {
            return new RestaurantsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_restaurants is invalid. Received: ", tag));
        }
        case 68: {
          if ("layout/fragment_restaurants_info_popup_0".equals(tag)) {
            return new InfoBoxBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_restaurants_info_popup is invalid. Received: ", tag));
        }
        case 69: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_search is invalid. Received: ", tag));
        }
        case 70: {
          if ("layout/fragment_seasonal_level_0".equals(tag)) {
            return new FoodSelectionBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_seasonal_level is invalid. Received: ", tag));
        }
        case 71: {
          if ("layout/fragment_selected_meals_0".equals(tag)) {
            return new PaginationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_selected_meals is invalid. Received: ", tag));
        }
        // fragment_settings_and_info, at index 72, builds NavMenuBinding, a different class from
        // MenuBinding (index 79) and MenuBinding2 (index 24).
        case 72: {
          if ("layout/fragment_settings_and_info_0".equals(tag)) {
            return new NavMenuBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_settings_and_info is invalid. Received: ", tag));
        }
        case 73: {
          if ("layout/fragment_snacks_selection_0".equals(tag)) {
            return new CloseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_snacks_selection is invalid. Received: ", tag));
        }
        case 74: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new CheckoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_summary is invalid. Received: ", tag));
        }
        case 75: {
          if ("layout/fragment_thanks_0".equals(tag)) {
            return new OrderSuccessBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_thanks is invalid. Received: ", tag));
        }
        case 76: {
          if ("layout/fragment_thanks_consultation_0".equals(tag)) {
            return new OrderHomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_thanks_consultation is invalid. Received: ", tag));
        }
        // Matches the worked example above. Index 77 comes from LAYOUT_ID_LOOKUP for
        // R.layout.fragment_tos, and the tag must be exactly "layout/fragment_tos_0".
        case 77: {
          if ("layout/fragment_tos_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_tos is invalid. Received: ", tag));
        }
        case 78: {
          if ("layout/fragment_track_order_0".equals(tag)) {
            return new DeliveryTrackingBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_track_order is invalid. Received: ", tag));
        }
        // fragment_user_guide_main, at index 79, builds MenuBinding, while the user guide sub page
        // at 80 builds OnboardingBinding2.
        case 79: {
          if ("layout/fragment_user_guide_main_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_user_guide_main is invalid. Received: ", tag));
        }
        case 80: {
          if ("layout/fragment_user_guide_sub_0".equals(tag)) {
            return new OnboardingBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for fragment_user_guide_sub is invalid. Received: ", tag));
        }
        case 81: {
          if ("layout/now_later_dialog_0".equals(tag)) {
            return new TimePickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for now_later_dialog is invalid. Received: ", tag));
        }
        case 82: {
          if ("layout/now_later_skip_dialog_0".equals(tag)) {
            return new OnboardingPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for now_later_skip_dialog is invalid. Received: ", tag));
        }
        case 83: {
          if ("layout/prefferred_layout_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for prefferred_layout is invalid. Received: ", tag));
        }
        // prefferred_payment_layout, at index 84, builds PaymentCardItemBindingImpl. The spelling
        // in both the layout name and the tag must match exactly for the case to succeed.
        case 84: {
          if ("layout/prefferred_payment_layout_0".equals(tag)) {
            return new PaymentCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for prefferred_payment_layout is invalid. Received: ", tag));
        }
        case 85: {
          if ("layout/settings_item_1_0".equals(tag)) {
            return new ListItemDividerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for settings_item_1 is invalid. Received: ", tag));
        }
        // Indices 86 to 90 are the side_menu layouts, and each builds its own binding class. Only
        // index 89 uses a different constructor shape.
        case 86: {
          if ("layout/side_menu_0".equals(tag)) {
            return new SideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu is invalid. Received: ", tag));
        }
        case 87: {
          if ("layout/side_menu_item_0".equals(tag)) {
            return new ImageLabelBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu_item is invalid. Received: ", tag));
        }
        case 88: {
          if ("layout/side_menu_item_logout_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu_item_logout is invalid. Received: ", tag));
        }
        // LanguageImageBinding's constructor takes an array of root views, so the single view is
        // wrapped in a one-element array. The View[] overload below builds the same class from the
        // caller's array.
        case 89: {
          if ("layout/side_menu_language_0".equals(tag)) {
            return new LanguageImageBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu_language is invalid. Received: ", tag));
        }
        // side_menu_user, at index 90, builds ProfileBindingImpl2 and not ProfileBindingImpl,
        // which is used for fragment_details.
        case 90: {
          if ("layout/side_menu_user_0".equals(tag)) {
            return new ProfileBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu_user is invalid. Received: ", tag));
        }
        case 91: {
          if ("layout/summary_address_item_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for summary_address_item is invalid. Received: ", tag));
        }
        // Index 92 is the highest index and the last case. Any index added above 92 needs a new
        // case in this switch.
        case 92: {
          if ("layout/summary_loader_0".equals(tag)) {
            return new SummaryLoaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for summary_loader is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is absent from LAYOUT_ID_LOOKUP or maps to an index with no case.
    // Since indices 1 to 92 all have cases, in practice this is an unknown layout id.
    return null;
  }

  /**
   * Handles layouts whose bindings take several root views. Only index 89 is served; every other
   * layout, listed or not, returns null here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, because there is no views[0] whose tag could
    // be read. A null array throws NullPointerException when its length is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 89 has a case. For any other listed layout this switch matches nothing and the
      // method returns null rather than throwing, even when views[0] carries that layout's valid
      // tag.
      switch(localizedLayoutId) {
        case 89: {
          if ("layout/side_menu_language_0".equals(tag)) {
            // The caller's whole array is passed on, not just views[0].
            return new LanguageImageBinding(component, views);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for side_menu_language is invalid. Received: ", tag));
        }
      }
    }
    // Also covers layouts absent from LAYOUT_ID_LOOKUP, for which no tag is read at all.
    return null;
  }

  /**
   * Runs the tables in reverse, from a tag string to the R.layout id, and returns 0 for a null or
   * unlisted tag. For example, "layout/side_menu_0" returns R.layout.side_menu. Passing that id to
   * getDataBinder gives index 86, whose case accepts the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early for null avoids touching InnerLayoutIdLookup, so a null tag never triggers
    // that holder's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and fills its map
    // once. JVM class initialization runs that fill only once, even with concurrent first callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unlisted tag returns 0 instead of throwing
    // NullPointerException when Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0 and null for every other id, because SparseArray.get yields null for a
   * missing key. The result is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Its single entry maps id 0 to "_all", and the capacity of 1 matches that one put. As a nested
   * static class, it is initialized on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key convertBrIdToString can resolve.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Being a nested static class, it builds its map on first use in getLayoutId rather than when
   * the outer class loads. HashMap rounds the capacity of 92 up to 128 with a 0.75 load factor,
   * allowing 96 entries, so the 92 puts never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key is the same literal that the matching getDataBinder case compares against, and
      // each value is the R.layout id that LAYOUT_ID_LOOKUP maps to that case's index. A tag
      // resolved here and passed back into getDataBinder therefore reaches the case that accepts
      // it.
      sKeys.put("layout/activity_change_password_after_forgot_password_0", R.layout.activity_change_password_after_forgot_password);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_using_email_0", R.layout.activity_forgot_password_using_email);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_social_login_0", R.layout.activity_social_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_guide_0", R.layout.activity_user_guide);
      sKeys.put("layout/adapter_meal_selection_header_0", R.layout.adapter_meal_selection_header);
      sKeys.put("layout/adapter_my_address_0", R.layout.adapter_my_address);
      sKeys.put("layout/adapter_restaurant_empty_0", R.layout.adapter_restaurant_empty);
      sKeys.put("layout/adapter_restaurant_filter_sort_0", R.layout.adapter_restaurant_filter_sort);
      sKeys.put("layout/adapter_restaurant_main_header_0", R.layout.adapter_restaurant_main_header);
      sKeys.put("layout/adapter_restaurant_plan_0", R.layout.adapter_restaurant_plan);
      sKeys.put("layout/adapter_restaurant_restaurant_0", R.layout.adapter_restaurant_restaurant);
      sKeys.put("layout/alert_discount_0", R.layout.alert_discount);
      sKeys.put("layout/become_a_seller_0", R.layout.become_a_seller);
      sKeys.put("layout/chooser_1_0", R.layout.chooser_1);
      // "layout/fragment2_filter_0" and "layout/fragment_filter_0", on the following lines, are
      // separate keys for separate layouts, mirroring cases 23 and 48.
      sKeys.put("layout/fragment2_filter_0", R.layout.fragment2_filter);
      sKeys.put("layout/fragment_about_the_app_0", R.layout.fragment_about_the_app);
      sKeys.put("layout/fragment_address_kw_0", R.layout.fragment_address_kw);
      sKeys.put("layout/fragment_address_map_0", R.layout.fragment_address_map);
      sKeys.put("layout/fragment_address_uae_0", R.layout.fragment_address_uae);
      sKeys.put("layout/fragment_address_uk_0", R.layout.fragment_address_uk);
      sKeys.put("layout/fragment_allergies_0", R.layout.fragment_allergies);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_bmi_web_0", R.layout.fragment_bmi_web);
      sKeys.put("layout/fragment_calory_calculator_0", R.layout.fragment_calory_calculator);
      sKeys.put("layout/fragment_calory_calculator_result_0", R.layout.fragment_calory_calculator_result);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_consultation_0", R.layout.fragment_consultation);
      sKeys.put("layout/fragment_consultation_details_0", R.layout.fragment_consultation_details);
      sKeys.put("layout/fragment_contact_seller_0", R.layout.fragment_contact_seller);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_country_select_0", R.layout.fragment_country_select);
      sKeys.put("layout/fragment_delivery_area_0", R.layout.fragment_delivery_area);
      sKeys.put("layout/fragment_delivery_menu_0", R.layout.fragment_delivery_menu);
      sKeys.put("layout/fragment_delivery_menu_edit_0", R.layout.fragment_delivery_menu_edit);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_dishes_0", R.layout.fragment_dishes);
      sKeys.put("layout/fragment_duration_0", R.layout.fragment_duration);
      sKeys.put("layout/fragment_duration_filter_0", R.layout.fragment_duration_filter);
      sKeys.put("layout/fragment_failed_0", R.layout.fragment_failed);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
      sKeys.put("layout/fragment_grouping_0", R.layout.fragment_grouping);
      // The entries from here on correspond to indices 51 to 92, the ones handled by the second
      // switch in getDataBinder.
      sKeys.put("layout/fragment_home_main_plan_0", R.layout.fragment_home_main_plan);
      sKeys.put("layout/fragment_home_order_rating_0", R.layout.fragment_home_order_rating);
      sKeys.put("layout/fragment_home_sub_plan_0", R.layout.fragment_home_sub_plan);
      sKeys.put("layout/fragment_ingredients_0", R.layout.fragment_ingredients);
      sKeys.put("layout/fragment_meal_selection_0", R.layout.fragment_meal_selection);
      sKeys.put("layout/fragment_medical_0", R.layout.fragment_medical);
      sKeys.put("layout/fragment_my_address_0", R.layout.fragment_my_address);
      sKeys.put("layout/fragment_my_plans_0", R.layout.fragment_my_plans);
      sKeys.put("layout/fragment_my_plans_details_0", R.layout.fragment_my_plans_details);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pause_resume_bottom_sheet_0", R.layout.fragment_pause_resume_bottom_sheet);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_portion_and_contain_0", R.layout.fragment_portion_and_contain);
      sKeys.put("layout/fragment_rating_my_plan_bottom_sheet_0", R.layout.fragment_rating_my_plan_bottom_sheet);
      sKeys.put("layout/fragment_restaurant_signup_0", R.layout.fragment_restaurant_signup);
      sKeys.put("layout/fragment_restaurants_0", R.layout.fragment_restaurants);
      sKeys.put("layout/fragment_restaurants_info_popup_0", R.layout.fragment_restaurants_info_popup);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_seasonal_level_0", R.layout.fragment_seasonal_level);
      sKeys.put("layout/fragment_selected_meals_0", R.layout.fragment_selected_meals);
      sKeys.put("layout/fragment_settings_and_info_0", R.layout.fragment_settings_and_info);
      sKeys.put("layout/fragment_snacks_selection_0", R.layout.fragment_snacks_selection);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/fragment_thanks_0", R.layout.fragment_thanks);
      sKeys.put("layout/fragment_thanks_consultation_0", R.layout.fragment_thanks_consultation);
      sKeys.put("layout/fragment_tos_0", R.layout.fragment_tos);
      sKeys.put("layout/fragment_track_order_0", R.layout.fragment_track_order);
      sKeys.put("layout/fragment_user_guide_main_0", R.layout.fragment_user_guide_main);
      sKeys.put("layout/fragment_user_guide_sub_0", R.layout.fragment_user_guide_sub);
      sKeys.put("layout/now_later_dialog_0", R.layout.now_later_dialog);
      sKeys.put("layout/now_later_skip_dialog_0", R.layout.now_later_skip_dialog);
      sKeys.put("layout/prefferred_layout_0", R.layout.prefferred_layout);
      sKeys.put("layout/prefferred_payment_layout_0", R.layout.prefferred_payment_layout);
      sKeys.put("layout/settings_item_1_0", R.layout.settings_item_1);
      sKeys.put("layout/side_menu_0", R.layout.side_menu);
      sKeys.put("layout/side_menu_item_0", R.layout.side_menu_item);
      sKeys.put("layout/side_menu_item_logout_0", R.layout.side_menu_item_logout);
      // side_menu_language resolves here like any other tag. Its layout id then leads to index 89
      // in either getDataBinder overload.
      sKeys.put("layout/side_menu_language_0", R.layout.side_menu_language);
      sKeys.put("layout/side_menu_user_0", R.layout.side_menu_user);
      sKeys.put("layout/summary_address_item_0", R.layout.summary_address_item);
      // Last of the 92 entries, one per LAYOUT_ID_LOOKUP key. A layout added there without a tag
      // here makes getLayoutId return 0 for it.
      sKeys.put("layout/summary_loader_0", R.layout.summary_loader);
    }
  }
}
