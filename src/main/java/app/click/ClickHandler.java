/*
 * Routes click events from many screens through one View.OnClickListener. Each instance pairs an
 * integer action selector with a target object, and onClick casts the target to the type that
 * selector expects, then runs that screen's action. Most branches validate form input, toggle a
 * view, navigate with the Navigation component, or launch a coroutine in the target's lifecycle
 * scope. The form branches share two local flags, isValid and isEmpty, which decide whether the
 * follow-up coroutine starts. Instances hold no mutable state, so one handler can serve repeated
 * clicks, but a target whose type does not match the selector throws a ClassCastException at click
 * time.
 */
package app.click;

import app.dialog.DialogExtensions;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import app.bundle.BundleUtils;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.ems.mybox.R;
import com.ems.mybox.activity.ForgotPasswordActivity;
import com.ems.mybox.activity.LanguageActivity;
import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.activity.MainActivity;
import com.ems.mybox.activity.PhoneUpdateActivity;
import com.ems.mybox.activity.SocialLoginActivity;
import com.ems.mybox.activity.UserGuideActivity;
import com.ems.mybox.fragments.AddressFragment;
import com.ems.mybox.fragments.AddressMapFragment;
import com.ems.mybox.fragments.ConsultationDetailsFragment;
import com.ems.mybox.fragments.DeliveryAreaFragment;
import com.ems.mybox.fragments.DeliveryMenuFragment;
import com.ems.mybox.fragments.DeliveryMenuFragmentBasket;
import com.ems.mybox.fragments.HomeFragmentMainPlan;
import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.HomeOrderRatingBottomSheetDialogFragment;
import com.ems.mybox.fragments.OrderFailedFragment;
import com.ems.mybox.fragments.RatingBottomSheetDialogFragment;
import com.ems.mybox.fragments.SelectedMealsFragment;
import com.ems.mybox.fragments.SummaryFragment;
import com.ems.mybox.fragments.ThanksConsultationFragment;
import com.ems.mybox.fragments.UserGuideSubFragment;
import com.ems.mybox.model.AreasGov;
import com.ems.mybox.model.GovernatesItem;
import com.ems.mybox.model.MealplansItem;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.ems.mybox.model.Restaurant;
import com.ems.mybox.model.SubscriptiontypesItem;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.DeliveryDatesAdapter;
import app.databinding.AccountFormBinding;
import app.databinding.HomeBinding;
import app.databinding.ProfileFormBinding;
import app.dialog.LoadingDialog;
import app.helpers.AppPrefs;
import app.helpers.ViewUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.listeners2.AddAddressIfChangedCoroutine;
import app.listeners2.BaseScreenFragment2;
import app.listeners2.ConsultationClickCall;
import listeners.DeepLinkRestaurantCoroutine;
import app.listeners2.HomeSubPlanBackAction;

/**
 * Shared click listener; {@code actionId} selects which screen action runs on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * This value selects the switch branch in onClick. Values 0 to 23 each expect a specific
     * target type, and every other value expects a LoadingDialog.
     */
    public final int actionId;
    /**
     * Object the selected action works on. Its runtime type must match actionId (an activity,
     * fragment, view, view binding or LoadingDialog) because onClick casts it without checking,
     * and in branches 0 to 23 a null target fails the not-null check before any work is done.
     */
    public final Object target;

    /**
     * Runs exactly one branch chosen by actionId and returns. The clicked view argument is never
     * read, so the handler acts the same whichever view it is attached to.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set only when every validation step of a form branch (0 or 7) passes, or in branch 11
        // when a non-blank deep-link restaurant id is present. It gates the follow-up coroutine or
        // navigation.
        boolean isValid = false;
        // Marks an empty optional address field. Once it is set, that field's error is shown and
        // the later checks in the chain are skipped, because they sit in the else arm.
        boolean isEmpty = false;
        switch (this.actionId) {
            case 0:
                // Forgot-password submit. An empty first field shows the country-code prompt in
                // titleText; otherwise an invalid phone in the second field puts an error on its
                // layout; only a valid phone launches the request coroutine.
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                int forgotPasswordCode = ForgotPasswordActivity.ZERO_CODE;
                // Throws if the target is null, before any view is touched. The same guard opens
                // every typed branch below.
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                AccountFormBinding accountFormBinding = forgotPasswordActivity.binding;
                // Every binding access is null-guarded because the activity's binding field may be
                // null; in that case the validation helper receives a null view.
                if (ViewUtils.isEmptyText(accountFormBinding == null ? null : accountFormBinding.firstField)) {
                    AccountFormBinding textBinding = forgotPasswordActivity.binding;
                    TextView titleText = textBinding == null ? null : textBinding.titleText;
                    if (titleText != null) {
                        titleText.setText(forgotPasswordActivity.getString(R.string.pleaseEnterCountryCode));
                    }
                    AccountFormBinding visibilityBinding = forgotPasswordActivity.binding;
                    TextView titleView = visibilityBinding == null ? null : visibilityBinding.titleText;
                    if (titleView != null) {
                        // 0 is View.VISIBLE, which reveals the title carrying the prompt.
                        titleView.setVisibility(0);
                    }
                } else {
                    AccountFormBinding phoneBinding = forgotPasswordActivity.binding;
                    // The phone is checked only after the first field is non-empty, so one click
                    // shows at most one of the two messages.
                    if (!ViewUtils.isValidPhone(phoneBinding != null ? phoneBinding.secondField : null)) {
                        AccountFormBinding layoutBinding = forgotPasswordActivity.binding;
                        TextInputLayout textInputLayout = layoutBinding == null ? null : layoutBinding.secondLayout;
                        if (textInputLayout != null) {
                            textInputLayout.setError(forgotPasswordActivity.getString(R.string.plsEnterValidPhoneNumber));
                        }
                    } else {
                        isValid = true;
                    }
                }
                if (isValid) {
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed while it works. An invalid form just falls through
                    // to the return below.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPasswordActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordCoroutine(forgotPasswordActivity, null));
                    return;
                }
                return;
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int languageCode = LanguageActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // Delegates entirely to applyLanguageAndRestart with no other state change.
                languageActivity.applyLanguageAndRestart();
                return;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int loginFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Opens MainActivity first. finishAffinity then closes this activity and the
                // activities below it with the same affinity, so Back does not return to the login
                // screen.
                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                loginActivity.finishAffinity();
                return;
            case 3:
                PhoneUpdateActivity phoneUpdateActivity = (PhoneUpdateActivity) this.target;
                int phoneRequestCode = PhoneUpdateActivity.requestCode;
                Intrinsics.checkNotNullParameter(phoneUpdateActivity, "this$0");
                // Flips the trailing icon's selected state by reading its current value, so
                // repeated clicks alternate between selected and unselected.
                phoneUpdateActivity.getBinding().trailingIcon.setSelected(!phoneUpdateActivity.getBinding().trailingIcon.isSelected());
                return;
            case 4:
                SocialLoginActivity socialLoginActivity = (SocialLoginActivity) this.target;
                int socialDefault = SocialLoginActivity.defaultValue;
                Intrinsics.checkNotNullParameter(socialLoginActivity, "this$0");
                // Same toggle as the phone update branch, applied to the left icon of the social
                // login binding.
                socialLoginActivity.getBinding().leftIcon.setSelected(!socialLoginActivity.getBinding().leftIcon.isSelected());
                return;
            case 5:
                UserGuideActivity userGuideActivity = (UserGuideActivity) this.target;
                int userGuideIndex = UserGuideActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(userGuideActivity, "this$0");
                // Delegates to completeGuide with no other state change.
                userGuideActivity.completeGuide();
                return;
            case 6:
                // The target here is a parent view, not a screen. The click is forwarded to its
                // child with id details, so tapping either runs the child's listener.
                View detailsParent = (View) this.target;
                Intrinsics.checkNotNullParameter(detailsParent, "$this_apply");
                ((FrameLayout) detailsParent.findViewById(R.id.details)).performClick();
                return;
            case 7:
                // Address form save. getUiCode selects one of three validation chains: "2", "3" or
                // any other value. Each chain checks required fields in order and stops at the
                // first failure, putting the error and focus on that field's layout.
                AddressFragment addressFragment = (AddressFragment) this.target;
                int addressMode = AddressFragment.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(addressFragment, "this$0");
                // The "2" chain checks address name, first name, last name, block, street, then
                // house-or-building.
                if (Intrinsics.areEqual(addressFragment.getUiCode(), "2")) {
                    // Only this chain also clears the edit text's own error before setting the
                    // layout error.
                    if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.addressNameET))) {
                        ((TextInputEditText) addressFragment.findViewCached(R.id.addressNameET)).setError(null, null);
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).setError(addressFragment.getString(R.string.pleaseEnterAddressName));
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).requestFocus();
                    } else {
                        if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.first_name_ET))) {
                            ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterFirstname));
                            ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).requestFocus();
                        } else {
                            if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.last_name_ET))) {
                                ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterLastname));
                                ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).requestFocus();
                            } else {
                                // Block and street are optional views. A null lookup, meaning the
                                // field is absent from the layout, counts as filled, so only a
                                // present and empty field fails.
                                TextInputEditText blockField = (TextInputEditText) addressFragment.findViewCached(R.id.blockET);
                                if (blockField != null && ViewUtils.isEmptyText(blockField)) {
                                    isEmpty = true;
                                }
                                if (isEmpty) {
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.blockTIL)).setError(addressFragment.getString(R.string.pleaseEnterBlock));
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.blockTIL)).requestFocus();
                                } else {
                                    TextInputEditText streetField = (TextInputEditText) addressFragment.findViewCached(R.id.streetET);
                                    if (streetField != null && ViewUtils.isEmptyText(streetField)) {
                                        isEmpty = true;
                                    }
                                    if (isEmpty) {
                                        ((TextInputLayout) addressFragment.findViewCached(R.id.streetTIL)).setError(addressFragment.getString(R.string.pleaseEnterStreet));
                                        ((TextInputLayout) addressFragment.findViewCached(R.id.streetTIL)).requestFocus();
                                    } else {
                                        TextInputEditText houseField = (TextInputEditText) addressFragment.findViewCached(R.id.houseET);
                                        // House and building are alternatives, and the form fails
                                        // only when both present fields are empty. For example, an
                                        // empty house with building "5" passes, and a missing or
                                        // filled house field passes at once.
                                        if (houseField != null && ViewUtils.isEmptyText(houseField)) {
                                            TextInputEditText buildingField = (TextInputEditText) addressFragment.findViewCached(R.id.buildingET);
                                            if (buildingField != null && ViewUtils.isEmptyText(buildingField)) {
                                                ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).setError(addressFragment.getString(R.string.pleaseEnterHosueOrBuilding));
                                                ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).requestFocus();
                                            } else {
                                                isValid = true;
                                            }
                                        } else {
                                            isValid = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(addressFragment.getUiCode(), "3")) {
                    // The "3" chain drops the block check and the edit-text error clearing;
                    // otherwise it matches the "2" chain.
                    if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.addressNameET))) {
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).setError(addressFragment.getString(R.string.pleaseEnterAddressName));
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).requestFocus();
                    } else {
                        if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.first_name_ET))) {
                            ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterFirstname));
                            ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).requestFocus();
                        } else {
                            if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.last_name_ET))) {
                                ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterLastname));
                                ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).requestFocus();
                            } else {
                                TextInputEditText streetField = (TextInputEditText) addressFragment.findViewCached(R.id.streetET);
                                // Same optional-view rule as in the "2" chain: an absent street
                                // view passes.
                                if (streetField != null && ViewUtils.isEmptyText(streetField)) {
                                    isEmpty = true;
                                }
                                if (isEmpty) {
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.streetTIL)).setError(addressFragment.getString(R.string.pleaseEnterStreet));
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.streetTIL)).requestFocus();
                                } else {
                                    TextInputEditText houseField = (TextInputEditText) addressFragment.findViewCached(R.id.houseET);
                                    // Same house-or-building rule: the error appears only when
                                    // both present fields are empty.
                                    if (houseField != null && ViewUtils.isEmptyText(houseField)) {
                                        TextInputEditText buildingField = (TextInputEditText) addressFragment.findViewCached(R.id.buildingET);
                                        if (buildingField != null && ViewUtils.isEmptyText(buildingField)) {
                                            ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).setError(addressFragment.getString(R.string.pleaseEnterHosueOrBuilding));
                                            ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).requestFocus();
                                        } else {
                                            isValid = true;
                                        }
                                    } else {
                                        isValid = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any other code uses the longest chain: address name, post code, flat, first
                    // name, last name, block, town, then house-or-building.
                    if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.addressNameET))) {
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).setError(addressFragment.getString(R.string.pleaseEnterAddressName));
                        ((TextInputLayout) addressFragment.findViewCached(R.id.addressNameTIL)).requestFocus();
                    } else {
                        // Post code and flat are passed straight to the empty check with no null
                        // guard, unlike block and town.
                        if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.post_codeET))) {
                            ((TextInputLayout) addressFragment.findViewCached(R.id.post_codeTIL)).setError(addressFragment.getString(R.string.pleaseEnterPostCode));
                            ((TextInputLayout) addressFragment.findViewCached(R.id.post_codeTIL)).requestFocus();
                        } else {
                            if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.flatET))) {
                                ((TextInputLayout) addressFragment.findViewCached(R.id.flatTIL)).setError(addressFragment.getString(R.string.pleaseEnterFlatOrHoseNumber));
                                ((TextInputLayout) addressFragment.findViewCached(R.id.flatTIL)).requestFocus();
                            } else {
                                if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.first_name_ET))) {
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterFirstname));
                                    ((TextInputLayout) addressFragment.findViewCached(R.id.first_name_TIL)).requestFocus();
                                } else {
                                    if (ViewUtils.isEmptyText((TextInputEditText) addressFragment.findViewCached(R.id.last_name_ET))) {
                                        ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).setError(addressFragment.getString(R.string.pleaseEnterLastname));
                                        ((TextInputLayout) addressFragment.findViewCached(R.id.last_name_TIL)).requestFocus();
                                    } else {
                                        // In this chain the block field's error shows the
                                        // address-line-1 message on the block layout.
                                        TextInputEditText blockField = (TextInputEditText) addressFragment.findViewCached(R.id.blockET);
                                        if (blockField != null && ViewUtils.isEmptyText(blockField)) {
                                            isEmpty = true;
                                        }
                                        if (isEmpty) {
                                            ((TextInputLayout) addressFragment.findViewCached(R.id.blockTIL)).setError(addressFragment.getString(R.string.pleaseEnterAddressLine1));
                                            ((TextInputLayout) addressFragment.findViewCached(R.id.blockTIL)).requestFocus();
                                        } else {
                                            // Town follows the optional-view rule: only a present,
                                            // empty town field fails.
                                            TextInputEditText townField = (TextInputEditText) addressFragment.findViewCached(R.id.townET);
                                            if (townField != null && ViewUtils.isEmptyText(townField)) {
                                                isEmpty = true;
                                            }
                                            if (isEmpty) {
                                                ((TextInputLayout) addressFragment.findViewCached(R.id.townTIL)).setError(addressFragment.getString(R.string.pleaseEnterCity));
                                                ((TextInputLayout) addressFragment.findViewCached(R.id.townTIL)).requestFocus();
                                            } else {
                                                TextInputEditText houseField = (TextInputEditText) addressFragment.findViewCached(R.id.houseET);
                                                // The house-or-building alternative is checked last,
                                                // after town passes.
                                                if (houseField != null && ViewUtils.isEmptyText(houseField)) {
                                                    TextInputEditText buildingField = (TextInputEditText) addressFragment.findViewCached(R.id.buildingET);
                                                    if (buildingField != null && ViewUtils.isEmptyText(buildingField)) {
                                                        ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).setError(addressFragment.getString(R.string.pleaseEnterHosueOrBuilding));
                                                        ((TextInputLayout) addressFragment.findViewCached(R.id.houseTIL)).requestFocus();
                                                    } else {
                                                        isValid = true;
                                                    }
                                                } else {
                                                    isValid = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (isValid) {
                    // Reached only after a chain passes. The save coroutine runs in the fragment's
                    // lifecycle scope; a failed chain has already shown its error and just
                    // returns.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addressFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAddressIfChangedCoroutine(addressFragment, null));
                    return;
                }
                return;
            case 8:
                // Recenters the map. It refreshes the location once if flagged, then animates to
                // currentLatLng when both a position and a map exist.
                AddressMapFragment addressMapFragment = (AddressMapFragment) this.target;
                int mapZero = AddressMapFragment.ZERO;
                Intrinsics.checkNotNullParameter(addressMapFragment, "this$0");
                // needsUpdate is cleared before refreshLocation, so later clicks do not request
                // another refresh until something sets the flag again.
                if (addressMapFragment.needsUpdate) {
                    addressMapFragment.needsUpdate = false;
                    addressMapFragment.refreshLocation();
                }
                // currentLatLng is read after refreshLocation returns. A null position or a null
                // map leaves the camera where it is.
                LatLng latLng = addressMapFragment.currentLatLng;
                if (latLng != null) {
                    GoogleMap map = addressMapFragment.map;
                    if (map != null) {
                        // The camera animates rather than jumps, and zoom 16.0f replaces whatever
                        // zoom the user had applied.
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 16.0f)));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                BaseScreenFragment2 baseScreenFragment = (BaseScreenFragment2) this.target;
                int screenDefault = BaseScreenFragment2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseScreenFragment, "this$0");
                // Forwards to the host activity's back handling. A fragment not attached to an
                // activity gets null, and the click does nothing.
                ComponentActivity activity = baseScreenFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 10:
                ConsultationDetailsFragment consultationDetailsFragment = (ConsultationDetailsFragment) this.target;
                int consultationCode = ConsultationDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(consultationDetailsFragment, "this$0");
                // launch does not wait for the consultation coroutine to finish, so the dismissal
                // below runs regardless of the request's outcome.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(consultationDetailsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsultationClickCall(consultationDetailsFragment, null));
                LoadingDialog loadingDialog = consultationDetailsFragment.getProgressDialog();
                // With no progress dialog there is nothing to dismiss, so the branch ends after
                // the launch.
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                return;
            case 11:
                // Delivery area confirm. It requires a governorate only when govRequired is set
                // and always requires an area. It then saves both as JSON along with the flag, and
                // continues to a deep-linked restaurant or to home.
                DeliveryAreaFragment deliveryAreaFragment = (DeliveryAreaFragment) this.target;
                DeliveryAreaFragment.Companion companion = DeliveryAreaFragment.Companion;
                Intrinsics.checkNotNullParameter(deliveryAreaFragment, "this$0");
                // Example: with govRequired false, no governorate and an area selected, the first
                // alert is skipped and the values are saved.
                if (deliveryAreaFragment.govRequired && deliveryAreaFragment.selectedGovernate == null) {
                    DialogExtensions.showFragmentAlertRes(deliveryAreaFragment, R.string.pleaseSelectGovernerate);
                    return;
                } else if (deliveryAreaFragment.selectedArea == null) {
                    DialogExtensions.showFragmentAlertRes(deliveryAreaFragment, R.string.pleaseSelectArea);
                    return;
                } else {
                    // Three separate editors each call commit, which writes synchronously, so all
                    // three values are stored before any navigation starts.
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    GovernatesItem governatesItem = deliveryAreaFragment.selectedGovernate;
                    SharedPreferences.Editor edit = appPrefs.getPreferences().edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "editor");
                    // Putting a null string removes the key, so a governorate saved earlier is
                    // cleared when none is selected now.
                    if (governatesItem == null) {
                        edit.putString("delivery_governate_id_", null);
                    } else {
                        // The whole selected object is serialized with Gson rather than just an
                        // id, so readers of this key must parse the JSON.
                        edit.putString("delivery_governate_id_", new Gson().toJson(governatesItem));
                    }
                    edit.commit();
                    AreasGov areasGov = deliveryAreaFragment.selectedArea;
                    SharedPreferences.Editor areaEdit = appPrefs.getPreferences().edit();
                    Intrinsics.checkNotNullExpressionValue(areaEdit, "editor");
                    if (areasGov == null) {
                        areaEdit.putString("delivery_area_id_", null);
                    } else {
                        // The area is non-null here because the earlier branch returned on a null
                        // area, so this key always receives JSON.
                        areaEdit.putString("delivery_area_id_", new Gson().toJson(areasGov));
                    }
                    areaEdit.commit();
                    boolean govRequired = deliveryAreaFragment.govRequired;
                    SharedPreferences.Editor flagEdit = appPrefs.getPreferences().edit();
                    Intrinsics.checkNotNullExpressionValue(flagEdit, "editor");
                    // The flag is saved next to the selections, so a later reader knows whether a
                    // governorate was required when they were stored.
                    flagEdit.putBoolean("selectGovRequiredForDeliveryArea", govRequired);
                    flagEdit.commit();
                    BaseBundle arguments = deliveryAreaFragment.getArguments();
                    // Null arguments or a missing key yield null, which takes the home path.
                    String string = arguments == null ? null : arguments.getString("deep_link_restaurant_id");
                    // Only a non-blank id counts. For example, "  " is blank and leads to home,
                    // while "12" launches the deep-link coroutine.
                    if (!(string == null || StringsKt.isBlank(string))) {
                        isValid = true;
                    }
                    if (isValid) {
                        // Hands the id and the fragment to the deep-link coroutine instead of
                        // navigating here.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(deliveryAreaFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeepLinkRestaurantCoroutine(string, deliveryAreaFragment, null));
                        return;
                    } else {
                        // Navigates to homeFragment with no arguments.
                        NavHostFragment.findNavController(deliveryAreaFragment).navigate(R.id.homeFragment, null);
                        return;
                    }
                }
            case 12:
                // Steps the delivery date pager back one position. selectedPosition decreases only
                // while it is above 0 (2 becomes 1, 0 stays 0), and updatePagination runs in both
                // cases.
                DeliveryMenuFragment deliveryMenuFragment = (DeliveryMenuFragment) this.target;
                int deliveryPage = DeliveryMenuFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(deliveryMenuFragment, "this$0");
                DeliveryDatesAdapter deliveryDatesAdapter = deliveryMenuFragment.getAdapter();
                if (deliveryDatesAdapter != null) {
                    int position = deliveryDatesAdapter.selectedPosition;
                    if (position > 0) {
                        deliveryDatesAdapter.selectedPosition = position - 1;
                        Intrinsics.checkNotNull(deliveryDatesAdapter);
                        // notifyDataSetChanged redraws every row, since both the old and the new
                        // selected rows change appearance.
                        deliveryDatesAdapter.notifyDataSetChanged();
                    }
                    // Pagination is refreshed even at position 0, so the pager controls always
                    // reflect the current selection.
                    deliveryMenuFragment.updatePagination();
                    return;
                }
                return;
            case 13:
                // Same back step as the delivery menu branch, applied to the basket fragment's
                // adapter field. Without an adapter, neither the selection nor the pagination
                // changes.
                DeliveryMenuFragmentBasket deliveryMenuFragmentBasket = (DeliveryMenuFragmentBasket) this.target;
                ResponseDELIVERYMENU responseDELIVERYMENU = DeliveryMenuFragmentBasket.sharedDeliveryMenu;
                Intrinsics.checkNotNullParameter(deliveryMenuFragmentBasket, "this$0");
                DeliveryDatesAdapter basketDatesAdapter = deliveryMenuFragmentBasket.adapter;
                if (basketDatesAdapter != null) {
                    int basketPosition = basketDatesAdapter.selectedPosition;
                    if (basketPosition > 0) {
                        basketDatesAdapter.selectedPosition = basketPosition - 1;
                        Intrinsics.checkNotNull(basketDatesAdapter);
                        basketDatesAdapter.notifyDataSetChanged();
                    }
                    deliveryMenuFragmentBasket.updatePagination();
                    return;
                }
                return;
            case 14:
                // Moves from the main plan to the sub-plan screen. It collects the selected plan,
                // filters, active orders, restaurant and the duration chosen in the duration
                // adapter into an 11-entry bundle, then navigates to homeFragmentSub.
                HomeFragmentMainPlan homeFragmentMainPlan = (HomeFragmentMainPlan) this.target;
                int mainPlanCode = HomeFragmentMainPlan.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeFragmentMainPlan, "this$0");
                try {
                    // isPlanSelected is reset before the bundle is built, so it stays false even
                    // when a later step throws and the catch runs.
                    homeFragmentMainPlan.isPlanSelected = false;
                    NavController navController = NavHostFragment.findNavController(homeFragmentMainPlan);
                    String[] digits = ViewUtils.arabicDigits;
                    Pair[] pairs = new Pair[11];
                    pairs[0] = new Pair<>("color", "#ffffff");
                    MealplansItem planForId = homeFragmentMainPlan.selectedMealPlan;
                    // Each plan field is read through a null check, so a missing plan puts null
                    // values in the bundle instead of failing.
                    pairs[1] = new Pair<>("meal_plan_id", planForId != null ? planForId.getMealPlanId() : null);
                    MealplansItem planForName = homeFragmentMainPlan.selectedMealPlan;
                    pairs[2] = new Pair<>("meal_plan_name", planForName != null ? planForName.getName() : null);
                    pairs[3] = new Pair<>("filterCSV", homeFragmentMainPlan.getSelectedFilterIds());
                    pairs[4] = new Pair<>("activeOrdersList", homeFragmentMainPlan.activeOrders);
                    Restaurant restaurant = homeFragmentMainPlan.selectedRestaurant;
                    pairs[5] = new Pair<>("search_restaurant_id", restaurant != null ? restaurant.getRestaurantId() : null);
                    MealplansItem planForImage = homeFragmentMainPlan.selectedMealPlan;
                    pairs[6] = new Pair<>("image_base_plan", planForImage != null ? planForImage.getImage() : null);
                    // Reads the subscription at the duration adapter's selected position. A
                    // position outside subscrptionList throws, the catch below swallows it, and
                    // the screen stays as it is.
                    List<SubscriptiontypesItem> subscriptiontypes = homeFragmentMainPlan.subscrptionList.get(homeFragmentMainPlan.getDurationAdapter().selectedPosition).getSubscriptiontypes();
                    String typeIds = null;
                    if (subscriptiontypes != null) {
                        // collectionSizeOrDefault presizes the list to the source size, falling
                        // back to 10 only for iterables that are not collections.
                        ArrayList idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscriptiontypes, 10));
                        for (SubscriptiontypesItem subscriptiontypesItem : subscriptiontypes) {
                            // A null item contributes a null entry, which joinToString writes as
                            // the text null; for example, ids 3, null, 7 give "3,null,7".
                            idList.add(subscriptiontypesItem == null ? null : subscriptiontypesItem.getSubscriptionTypeId());
                        }
                        // Joins with commas and no prefix or suffix. Limit -1 disables truncation,
                        // so the "..." marker never appears; ids 3 and 7 give "3,7".
                        typeIds = CollectionsKt.joinToString(idList, ",", "", "", -1, "...", null);
                    }
                    pairs[7] = new Pair<>("subscription_type_id_s", typeIds);
                    pairs[8] = new Pair<>("subscription_type_name", homeFragmentMainPlan.subscrptionList.get(homeFragmentMainPlan.getDurationAdapter().selectedPosition).getName());
                    pairs[9] = new Pair<>("subscription_type_name", homeFragmentMainPlan.subscrptionList.get(homeFragmentMainPlan.getDurationAdapter().selectedPosition).getName());
                    List<SubscriptiontypesItem> typeItemsSource = homeFragmentMainPlan.subscrptionList.get(homeFragmentMainPlan.getDurationAdapter().selectedPosition).getSubscriptiontypes();
                    // Copies the subscription type objects into a new ArrayList for the bundle. A
                    // null source leaves this entry null.
                    ArrayList typeItems = null;
                    if (typeItemsSource != null) {
                        typeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeItemsSource, 10));
                        for (SubscriptiontypesItem typeItem : typeItemsSource) {
                            typeItems.add(typeItem);
                        }
                    }
                    pairs[10] = new Pair<>("subscription_type_id_s_datas", typeItems);
                    // bundleOf throws IllegalArgumentException for a value type a Bundle cannot
                    // hold, and that failure also lands in the catch.
                    navController.navigate(R.id.homeFragmentSub, BundleKt.bundleOf(pairs));
                    return;
                } catch (Exception exception) {
                    // Failures are only printed, so the click then has no visible effect beyond
                    // the reset flag.
                    exception.printStackTrace();
                    return;
                }
            case 15:
                // The target is the home screen binding. The branch hides the search container (8
                // is View.GONE), clears the query and hides the keyboard.
                HomeBinding homeBinding = (HomeBinding) this.target;
                int searchPlanCode = HomeFragmentMainPlan.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                View searchLayout = homeBinding.searchContainer;
                Intrinsics.checkNotNullExpressionValue(searchLayout, "searchLL");
                searchLayout.setVisibility(8);
                homeBinding.searchInput.setText("");
                // The keyboard is hidden from the search input itself, the view that held focus
                // while typing.
                ViewUtils.hideKeyboardFromView(homeBinding.searchInput);
                return;
            case 16:
                HomeFragmentSubPlan homeFragmentSubPlan = (HomeFragmentSubPlan) this.target;
                int subPlanValue = HomeFragmentSubPlan.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(homeFragmentSubPlan, "this$0");
                // Asks for confirmation before going back. HomeSubPlanBackAction is attached with
                // the yes label, and the no button receives only its label here.
                DialogExtensions.showConfirmDialog(homeFragmentSubPlan.requireActivity(), homeFragmentSubPlan.getString(R.string.app_name), homeFragmentSubPlan.getString(R.string.goToMealsQn), homeFragmentSubPlan.getString(R.string.yes), new HomeSubPlanBackAction(homeFragmentSubPlan), homeFragmentSubPlan.getString(R.string.no));
                return;
            case 17:
                HomeOrderRatingBottomSheetDialogFragment homeOrderRatingBottomSheetDialogFragment = (HomeOrderRatingBottomSheetDialogFragment) this.target;
                int ratingCode = HomeOrderRatingBottomSheetDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(homeOrderRatingBottomSheetDialogFragment, "this$0");
                // Notifies that the order sheet closed before navigating up, while the fragment is
                // still the current destination.
                HomeOrderRatingBottomSheetDialogFragment.notifyOrderClosed(homeOrderRatingBottomSheetDialogFragment);
                NavHostFragment.findNavController(homeOrderRatingBottomSheetDialogFragment).navigateUp();
                return;
            case 18:
                OrderFailedFragment orderFailedFragment = (OrderFailedFragment) this.target;
                int orderFailedValue = OrderFailedFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(orderFailedFragment, "this$0");
                // popBackStack returns false when summaryFragment is not in the back stack, so the
                // basket summary is tried next. Passing false for inclusive keeps the found
                // destination on screen.
                if (!NavHostFragment.findNavController(orderFailedFragment).popBackStack(R.id.summaryFragment, false)) {
                    NavHostFragment.findNavController(orderFailedFragment).popBackStack(R.id.basketSummaryFragment, false);
                    return;
                }
                return;
            case 19:
                RatingBottomSheetDialogFragment ratingBottomSheetDialogFragment = (RatingBottomSheetDialogFragment) this.target;
                int ratingValue = RatingBottomSheetDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ratingBottomSheetDialogFragment, "this$0");
                // Closes the rating sheet by navigating up, without setting any result.
                NavHostFragment.findNavController(ratingBottomSheetDialogFragment).navigateUp();
                return;
            case 20:
                SelectedMealsFragment selectedMealsFragment = (SelectedMealsFragment) this.target;
                int selectedMealsZero = SelectedMealsFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectedMealsFragment, "this$0");
                // savedMeals travels under the key subscription inside a single-entry bundle.
                Pair[] resultPairs = {new Pair<>("subscription", selectedMealsFragment.savedMeals)};
                // The result is set before navigateUp, so the listener registered for this request
                // key receives it when the previous screen becomes active again.
                FragmentKt.setFragmentResult(selectedMealsFragment, "save_subscription_on_menuReselection_done", BundleUtils.createBundle(resultPairs));
                NavHostFragment.findNavController(selectedMealsFragment).navigateUp();
                return;
            case 21:
                ProfileFormBinding profileFormBinding = (ProfileFormBinding) this.target;
                int summaryValue = SummaryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFormBinding, "$this_with");
                // Forwards the click to textView22, so both views run the same listener.
                profileFormBinding.textView22.performClick();
                return;
            case 22:
                ThanksConsultationFragment thanksConsultationFragment = (ThanksConsultationFragment) this.target;
                int thanksValue = ThanksConsultationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(thanksConsultationFragment, "this$0");
                // Pops back through homeFragment inclusively, then navigates to a fresh
                // homeFragment, so the screens above home are cleared and home is recreated rather
                // than resumed.
                NavHostFragment.findNavController(thanksConsultationFragment).popBackStack(R.id.homeFragment, true);
                NavHostFragment.findNavController(thanksConsultationFragment).navigate(R.id.homeFragment, null);
                return;
            case 23:
                UserGuideSubFragment userGuideSubFragment = (UserGuideSubFragment) this.target;
                int guideSubIndex = UserGuideSubFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(userGuideSubFragment, "this$0");
                // Delegates back navigation to the fragment's own navigateUp.
                userGuideSubFragment.navigateUp();
                return;
            default:
                // Any actionId outside 0 to 23, including negative values, lands here and requires
                // a LoadingDialog target.
                ((LoadingDialog) this.target).dismiss();
                return;
        }
    }

    /**
     * Stores the target and selector unchanged, with the target as the first parameter. Nothing
     * ties the two together, so a mismatch surfaces only on the first click.
     */
    public ClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
