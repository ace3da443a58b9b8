/*
 * Runs one of seventeen numbered actions (ids 0 to 16) plus a default branch, spread across
 * unrelated activities, fragments, dialogs and view bindings. Each branch casts target to exactly
 * one type, so an id paired with the wrong target throws ClassCastException on the first click
 * rather than at construction. Branches fall into a few kinds: navigation through the fragment's
 * NavController, preference writes followed by an activity restart, coroutines launched on a
 * fragment's lifecycle scope, and direct view changes. Nothing is kept between clicks; every value
 * is read fresh from the target when it is tapped.
 */
package app.click;

import app.dialog.DialogExtensions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.activity.LanguageActivity;
import com.ems.mybox.activity.MainActivity;
import com.ems.mybox.activity.SocialLoginActivity;
import com.ems.mybox.fragments.AddressMapFragment;
import com.ems.mybox.fragments.BasketSummaryFragment;
import com.ems.mybox.fragments.ConsultationDetailsFragment;
import com.ems.mybox.fragments.DeliveryMenuEditFragment;
import com.ems.mybox.fragments.FilterFragment;
import com.ems.mybox.fragments.HomeFragmentMainPlan;
import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.OrderFailedFragment;
import com.ems.mybox.fragments.PortionAndContainsFragment;
import com.ems.mybox.fragments.SelectedMealsFragment;
import com.ems.mybox.fragments.SummaryFragment;
import com.ems.mybox.model.SelctedPortion;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.databinding.HomeBinding;
import app.databinding.IconFrameBinding;
import app.databinding.MainPageBinding;
import app.databinding.ProfileFormBinding;

import app.listeners2.AddBookingCoroutine;
import app.listeners2.DeliveryMenuUpdateSubscriptionCoroutine;
import app.listeners2.DialogScreen;
import app.listeners2.SubscriptionFilterViewModel;

import app.helpers.AppPrefs;
import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import app.bundle.BundleUtils;
import app.navigation.FragmentNavigator;
import kotlin.Pair;

// Shared click handler: id picks the action, target is the captured screen, dialog, binding or holder.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Any id outside 0 to 16 takes the default branch, which expects target to be a Ref.ObjectRef.
     */
    public final int id;
    /**
     * Held as Object; its real type must match whatever the id's branch casts it to.
     */
    public final Object target;

    public MultiClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless branch 12 finds an additional-days value on the selected portion.
        String additionalDays = null;
        Double latitude;
        Double longitude;
        String portionId;
        String portionValue;
        String additionalDaysValue;
        SelctedPortion selctedPortion;
        switch (this.id) {
            case 0:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int languageIndex = LanguageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // The flag is set before updateButtonStyles so the refreshed styles show the
                // selection, and only then is the language applied.
                languageActivity.languageSelected = true;
                languageActivity.updateButtonStyles();
                languageActivity.applyLanguageAndRestart();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int mainIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Inverts the stored language flag, e.g. true is saved as false, and marks that a
                // locale change should be announced.
                boolean newLanguageFlag = !AppPrefs.INSTANCE.getLanguageFlag();
                Intent intent = new Intent(mainActivity, MainActivity.class);
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                appPrefs.saveLanguage(newLanguageFlag);
                appPrefs.saveBoolean("notifyAppLocaleChange", true);
                // A new MainActivity is started and this one finished, so the new language is used
                // when the screen is built again.
                mainActivity.startActivity(intent);
                mainActivity.finish();
                return;
            case 2:
                SocialLoginActivity socialLoginActivity = (SocialLoginActivity) this.target;
                int socialIndex = SocialLoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(socialLoginActivity, "this$0");
                // Toggles the trailing icon's selected state on each tap.
                socialLoginActivity.getBinding().trailingIcon.setSelected(!socialLoginActivity.getBinding().trailingIcon.isSelected());
                return;
            case 3:
                AddressMapFragment addressMapFragment = (AddressMapFragment) this.target;
                int zero = AddressMapFragment.ZERO;
                Intrinsics.checkNotNullParameter(addressMapFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(addressMapFragment);
                Boolean bool = Boolean.FALSE;
                LatLng markerPosition = addressMapFragment.markerPosition;
                // Coordinates fall back to 0.0 when a saved address is already chosen or no marker
                // exists. Only a marker with no selected address supplies real values, e.g. a
                // marker at 25.2, 55.3 sends exactly those.
                if (addressMapFragment.selectedAddress != null || markerPosition == null) {
                    latitude = Double.valueOf(0.0d);
                } else {
                    latitude = Double.valueOf(markerPosition.latitude);
                }
                if (addressMapFragment.selectedAddress != null || markerPosition == null) {
                    longitude = Double.valueOf(0.0d);
                } else {
                    longitude = Double.valueOf(markerPosition.longitude);
                }
                // The address screen receives the address-selection visibility flag set to false,
                // plus the selected address, the coordinates and the saved address list.
                navController.navigate(R.id.addressFragment, BundleUtils.fragmentBundleOf(addressMapFragment, new Pair[]{new Pair("addressSelectionVisibility", bool), new Pair("selectedAddress", addressMapFragment.selectedAddress), new Pair("latitude", latitude), new Pair("longitude", longitude), new Pair("listAddress", addressMapFragment.savedAddresses)}));
                return;
            case 4:
                BasketSummaryFragment basketSummaryFragment = (BasketSummaryFragment) this.target;
                int noValue = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(basketSummaryFragment, "this$0");
                // Checks run in order: the first agreement, then the second, then diet care only
                // while its row is visible (0 is View.VISIBLE). The first unchecked box shows its
                // alert and stops.
                if (!basketSummaryFragment.getBinding().imageView3.isSelected()) {
                    DialogExtensions.showFragmentAlertRes(basketSummaryFragment, R.string.pleaseAgreeTC);
                } else if (!basketSummaryFragment.getBinding().imageView2.isSelected()) {
                    DialogExtensions.showFragmentAlertRes(basketSummaryFragment, R.string.pleaseAgreeOurFAP);
                } else {
                    View dietCareView = basketSummaryFragment.getBinding().linearLayout2;
                    Intrinsics.checkNotNullExpressionValue(dietCareView, "binding.agreeDietCareLL");
                    if ((dietCareView.getVisibility() == 0) && !basketSummaryFragment.getBinding().imageView1.isSelected()) {
                        Object[] formatArgs = new Object[1];
                        String restaurantName = basketSummaryFragment.getPlan().getRestaurantName();
                        // A missing restaurant name is formatted as an empty string instead of the
                        // text null.
                        if (restaurantName == null) {
                            restaurantName = "";
                        }
                        formatArgs[0] = restaurantName;
                        DialogExtensions.showFragmentAlert(basketSummaryFragment, basketSummaryFragment.getString(R.string.pleaseAgreeDietCareTerms, formatArgs));
                        return;
                    }
                    // Booking starts only after every required agreement passed; the coroutine
                    // runs in the fragment's lifecycle scope, so it is cancelled when that
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(basketSummaryFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddBookingCoroutine(basketSummaryFragment, null));
                    return;
                }
                return;
            case 5:
                ConsultationDetailsFragment consultationDetailsFragment = (ConsultationDetailsFragment) this.target;
                int consultationIndex = ConsultationDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consultationDetailsFragment, "this$0");
                NavHostFragment.findNavController(consultationDetailsFragment).navigateUp();
                return;
            case 6:
                AlertDialog dialog = (AlertDialog) this.target;
                int dialogIndex = DialogScreen.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            case 7:
                DeliveryMenuEditFragment deliveryMenuEditFragment = (DeliveryMenuEditFragment) this.target;
                int deliveryIndex = DeliveryMenuEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(deliveryMenuEditFragment, "this$0");
                // With sub-dates selected the update coroutine runs; otherwise isFirstLoad is
                // cleared and the screen simply goes back.
                if (deliveryMenuEditFragment.hasSelectedSubDates()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(deliveryMenuEditFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliveryMenuUpdateSubscriptionCoroutine(deliveryMenuEditFragment, null));
                    return;
                }
                deliveryMenuEditFragment.isFirstLoad = false;
                deliveryMenuEditFragment.requireActivity().onBackPressed();
                return;
            case 8:
                FilterFragment filterFragment = (FilterFragment) this.target;
                int initialIndex = FilterFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                SubscriptionFilterViewModel subscriptionFilterViewModel = filterFragment.viewModel;
                // The groups are pushed to the shared view model before navigating up, so the
                // previous screen sees the new filter; an uninitialised model throws instead.
                if (subscriptionFilterViewModel != null) {
                    subscriptionFilterViewModel.filterGroups.setValue(filterFragment.groups);
                    NavHostFragment.findNavController(filterFragment).navigateUp();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                throw null;
            case 9:
                HomeBinding homeBinding = (HomeBinding) this.target;
                int mainPlanIndex = HomeFragmentMainPlan.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                // Only hides the keyboard from the search field; its text is left unchanged.
                ViewUtils.hideKeyboardFromView(homeBinding.searchInput);
                return;
            case 10:
                MainPageBinding mainPageBinding = (MainPageBinding) this.target;
                int subPlanIndex = HomeFragmentSubPlan.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainPageBinding, "$this_apply");
                mainPageBinding.searchEditText.setText("");
                return;
            case 11:
                OrderFailedFragment orderFailedFragment = (OrderFailedFragment) this.target;
                int orderFailedIndex = OrderFailedFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(orderFailedFragment, "this$0");
                // Pops up to and including home, then navigates to home again, leaving one fresh
                // home screen on top.
                NavHostFragment.findNavController(orderFailedFragment).popBackStack(R.id.homeFragment, true);
                NavHostFragment.findNavController(orderFailedFragment).navigate(R.id.homeFragment, null);
                return;
            case 12:
                PortionAndContainsFragment portionFragment = (PortionAndContainsFragment) this.target;
                int defaultValue = PortionAndContainsFragment.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(portionFragment, "this$0");
                Pair[] portionPairs = new Pair[3];
                ArrayList<SelctedPortion> portions = portionFragment.selectedPortions;
                // Each of the three values re-reads the list at the adapter's selectedPosition. A
                // null list or null entry gives null for that key, and a position outside the list
                // throws IndexOutOfBoundsException.
                if (portions == null || (selctedPortion = portions.get(portionFragment.getPortionAdapter().selectedPosition)) == null) {
                    portionId = null;
                } else {
                    portionId = selctedPortion.getPortionId();
                }
                portionPairs[0] = new Pair("portion_id", portionId);
                ArrayList<SelctedPortion> valuePortions = portionFragment.selectedPortions;
                if (valuePortions == null || (selctedPortion = valuePortions.get(portionFragment.getPortionAdapter().selectedPosition)) == null) {
                    portionValue = null;
                } else {
                    portionValue = selctedPortion.getPortionValue();
                }
                portionPairs[1] = new Pair("portion_value", portionValue);
                ArrayList<SelctedPortion> dayPortions = portionFragment.selectedPortions;
                if (!(dayPortions == null || (selctedPortion = dayPortions.get(portionFragment.getPortionAdapter().selectedPosition)) == null || (additionalDaysValue = selctedPortion.getAdditional_days()) == null)) {
                    additionalDays = additionalDaysValue;
                }
                portionPairs[2] = new Pair("additional_days", additionalDays);
                // The navigator receives a bundle with all three keys, any of which may hold null.
                FragmentNavigator.navigate(portionFragment, BundleUtils.fragmentBundleOf(portionFragment, portionPairs));
                return;
            case 13:
                SelectedMealsFragment selectedMealsFragment = (SelectedMealsFragment) this.target;
                int mealsZero = SelectedMealsFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectedMealsFragment, "this$0");
                // Advances only while pageIndex is below the date count; with 3 dates it goes 0,
                // 1, 2, 3, and later taps do nothing.
                if (selectedMealsFragment.pageIndex < selectedMealsFragment.getDateCount()) {
                    selectedMealsFragment.pageIndex++;
                    selectedMealsFragment.updateViews();
                    return;
                }
                return;
            case 14:
                SummaryFragment summaryFragment = (SummaryFragment) this.target;
                int summaryIndex = SummaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                summaryFragment.viewSelectedMealsClick();
                return;
            case 15:
                ProfileFormBinding profileBinding = (ProfileFormBinding) this.target;
                int profileIndex = SummaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileBinding, "$this_with");
                // Forwards the tap so the spinner opens its own dropdown.
                profileBinding.spinner.performClick();
                return;
            case 16:
                View summaryLoader = ((IconFrameBinding) this.target).frame;
                Intrinsics.checkNotNullExpressionValue(summaryLoader, "summaryLoader");
                // 8 is View.GONE, so the frame is hidden and takes no layout space.
                summaryLoader.setVisibility(8);
                return;
            default:
                // The ref's element is read at click time, so a viewer created after this listener
                // is still the one closed; a null element does nothing.
                Ref.ObjectRef viewerRef = (Ref.ObjectRef) this.target;
                String[] arabicDigits = ViewUtils.arabicDigits;
                Intrinsics.checkNotNullParameter(viewerRef, "$stafalcon");
                com.stfalcon.imageviewer.StfalconImageViewer viewer = (com.stfalcon.imageviewer.StfalconImageViewer) viewerRef.element;
                if (viewer != null) {
                    viewer.close();
                    return;
                }
                return;
        }
    }
}
