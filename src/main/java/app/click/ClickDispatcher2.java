/*
 * Routes a view click to one of many handlers, chosen by the integer kind fixed at construction,
 * and casts owner to the type that branch expects. Most form branches check fields in a fixed
 * order, mark only the first failing field or show a message, and launch a coroutine on the
 * owner's lifecycle scope only when every check passes. Other branches navigate, dismiss a dialog,
 * pass the click on to another view, or move a page or date index. The kind and the owner's type
 * are never checked against each other, so a mismatched pair throws ClassCastException when the
 * click happens, not when the dispatcher is built.
 */
package app.click;

import app.dialog.DialogExtensions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ContactFormBinding;
import app.databinding.HomeBinding;
import app.databinding.MainPageBinding;
import app.databinding.MealPlanBinding;
import app.databinding.PasswordFieldsBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ProfileFormBinding2;
import app.databinding.SpinnerFieldBinding;
import app.helpers.ViewUtils;
import app.listeners2.AddressRefreshAction;
import app.listeners2.AllergiesSubmitContinuation;
import app.listeners2.ChangePasswordAction;
import app.listeners2.DialogHost;
import app.listeners2.DislikesDoneCoroutine;
import app.listeners2.MyPlansGoAction;
import app.listeners2.NoOpAction;
import app.listeners2.RatingSubmitTask;
import app.listeners2.SummaryRefreshAction;
import app.ui.adapter.DeliveryMenuEditAdapter;

import com.ems.mybox.R;
import com.ems.mybox.activity.ChangePasswordAfterForgotOTPActivity;
import com.ems.mybox.activity.LanguageActivity;
import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.activity.MainActivity;
import com.ems.mybox.activity.OTPActivity;
import com.ems.mybox.activity.PhoneUpdateActivity;
import com.ems.mybox.activity.SocialLoginActivity;
import com.ems.mybox.fragments.AddressFragment;
import com.ems.mybox.fragments.AddressMapFragment;
import com.ems.mybox.fragments.AllergiesFragment;
import com.ems.mybox.fragments.ChangePasswordFragment;
import com.ems.mybox.fragments.DeliveryMenuEditFragment;
import com.ems.mybox.fragments.DeliveryMenuFragment;
import com.ems.mybox.fragments.DislikesFragment;
import com.ems.mybox.fragments.FormFragment;
import com.ems.mybox.fragments.HomeFragmentMainPlan;
import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.HomeOrderRatingBottomSheetDialogFragment;
import com.ems.mybox.fragments.MyPlansDetailsFragment;
import com.ems.mybox.fragments.SelectedMealsFragment;
import com.ems.mybox.fragments.SnackSelectionBottomSheetDialog;
import com.ems.mybox.fragments.SummaryFragment;
import com.ems.mybox.model.DeliveryDatesItem;
import com.ems.mybox.model.IngredientsItem;
import com.ems.mybox.model.PlanDetailsItem;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.ems.mybox.model.ResponseTaxAndDelivery;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/**
 * A single click listener that serves many screens: each instance stores one owner object and one
 * kind, and the kind picks which branch runs in onClick.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Kinds 0 to 23 each have their own branch. Any other value, including negative ones, reaches
     * the branch that treats owner as a Ref.ObjectRef holding an AlertDialog.
     */
    public final int kind;
    /**
     * The object the selected branch acts on. Its runtime type must match the cast in that branch,
     * for example a LoginActivity for kind 2 or a SpinnerFieldBinding for kind 10.
     */
    public final Object owner;

    // Each kind selects the click handler for the object held in owner.
    @Override
    public final void onClick(View view) {
        int type = kind;
        // Kind 0 checks two password fields in order: emailEdit must be filled, then nameEdit must
        // be filled, then both must hold the same text.
        if (type == 0) {
            ChangePasswordAfterForgotOTPActivity changePasswordAfterForgotOTPActivity = (ChangePasswordAfterForgotOTPActivity) owner;
            int initFlag = ChangePasswordAfterForgotOTPActivity.ZERO_CODE;
            ContactFormBinding contactFormBinding = changePasswordAfterForgotOTPActivity.binding;
            // The binding may be null, so each access checks it and passes null on to the helper
            // when it is absent.
            boolean isEmptyText = ViewUtils.isEmptyText(contactFormBinding != null ? contactFormBinding.emailEdit : null);
            boolean valid = true;
            if (isEmptyText) {
                ContactFormBinding contactFormBinding2 = changePasswordAfterForgotOTPActivity.binding;
                TextInputLayout textInputLayout = contactFormBinding2 != null ? contactFormBinding2.emailLayout : null;
                if (textInputLayout != null) {
                    textInputLayout.setError(changePasswordAfterForgotOTPActivity.getString(R.string.pleaseEnterNewPassword));
                }
                valid = false;
            } else {
                ContactFormBinding contactFormBinding3 = changePasswordAfterForgotOTPActivity.binding;
                if (ViewUtils.isEmptyText(contactFormBinding3 != null ? contactFormBinding3.nameEdit : null)) {
                    ContactFormBinding contactFormBinding4 = changePasswordAfterForgotOTPActivity.binding;
                    TextInputLayout textInputLayout2 = contactFormBinding4 != null ? contactFormBinding4.nameLayout : null;
                    if (textInputLayout2 != null) {
                        textInputLayout2.setError(changePasswordAfterForgotOTPActivity.getString(R.string.pleaseEnterConfirmPassword));
                    }
                    valid = false;
                } else {
                    ContactFormBinding contactFormBinding5 = changePasswordAfterForgotOTPActivity.binding;
                    AppCompatEditText confirmEditText;
                    AppCompatEditText newEditText;
                    Editable editable = null;
                    // String.valueOf turns each Editable into its text, so the comparison below is
                    // by content and not by object identity. A missing field gives the string
                    // "null" on that side.
                    String confirmText = String.valueOf((contactFormBinding5 == null || (confirmEditText = contactFormBinding5.nameEdit) == null) ? null : confirmEditText.getText());
                    ContactFormBinding contactFormBinding6 = changePasswordAfterForgotOTPActivity.binding;
                    if (contactFormBinding6 != null && (newEditText = contactFormBinding6.emailEdit) != null) {
                        editable = newEditText.getText();
                    }
                    // A mismatch puts the error on nameLayout, the same layout used for an empty
                    // confirm field.
                    if (!Intrinsics.areEqual(confirmText, String.valueOf(editable))) {
                        ContactFormBinding contactFormBinding7 = changePasswordAfterForgotOTPActivity.binding;
                        TextInputLayout textInputLayout3 = contactFormBinding7 != null ? contactFormBinding7.nameLayout : null;
                        if (textInputLayout3 != null) {
                            textInputLayout3.setError(changePasswordAfterForgotOTPActivity.getString(R.string.passwordMismatch));
                        }
                        valid = false;
                    }
                }
            }
            // The request coroutine starts only when all three checks passed. Running it on the
            // activity's lifecycle scope ties its life to the activity.
            if (valid) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(changePasswordAfterForgotOTPActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordOtpCoroutine(changePasswordAfterForgotOTPActivity, null));
            }
        } else if (type == 1) {
            LanguageActivity languageActivity = (LanguageActivity) owner;
            int initFlag = LanguageActivity.ZERO_CODE;
            // The flag is cleared and the button styles are refreshed before the language is
            // applied and the activity restarts, so the styles already show the cleared state.
            languageActivity.languageSelected = false;
            languageActivity.updateButtonStyles();
            languageActivity.applyLanguageAndRestart();
        } else if (type == 2) {
            LoginActivity loginActivity = (LoginActivity) owner;
            int initFlag = LoginActivity.DEFAULT_FLAG;
            boolean valid = true;
            // Checks run in order: country code, phone number, then password. Because they are
            // chained with else-if, only the first failure is reported on each click.
            if (ViewUtils.isEmptyText(loginActivity.getBinding().countryEditText)) {
                loginActivity.getBinding().countryErrorText.setText(loginActivity.getString(R.string.pleaseEnterCountryCode));
                View countryErrorView = loginActivity.getBinding().countryErrorText;
                // 0 is View.VISIBLE, which shows the country error text that was just set.
                countryErrorView.setVisibility(0);
                valid = false;
            } else if (!ViewUtils.isValidPhone(loginActivity.getBinding().phoneEditText)) {
                loginActivity.getBinding().phoneInputLayout.setError(loginActivity.getString(R.string.plsEnterValidPhoneNumber));
                valid = false;
            } else if (ViewUtils.isEmptyText(loginActivity.getBinding().passwordEditText)) {
                loginActivity.getBinding().passwordLayout.setError(loginActivity.getString(R.string.please_enter_a_password));
                valid = false;
            }
            if (valid) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginRequestCoroutine(loginActivity, null));
            }
        } else if (type == 3) {
            MainActivity mainActivity = (MainActivity) owner;
            int initFlag = MainActivity.DEFAULT_INDEX;
            // Finds the nav controller of the navContainer host inside this activity and opens the
            // profile destination with no arguments.
            Navigation.findNavController(mainActivity, R.id.navContainer).navigate(R.id.myProfileFragment, null);
        } else if (type == 4) {
            OTPActivity otpActivity = (OTPActivity) owner;
            int initFlag = OTPActivity.requestCode;
            CharSequence text = otpActivity.getBinding().otpView.getText();
            // A code shorter than 6 characters is rejected. A null text counts as length 0, and
            // "12345" has length 5, so both show the message.
            if ((text != null ? text.length() : 0) < 6) {
                DialogExtensions.showMessage(otpActivity, otpActivity.getString(R.string.Please_enter_otp));
            } else if (otpActivity.getIntent().getBooleanExtra("isForgotPasswordUsingEmail", false) || otpActivity.getIntent().getBooleanExtra("isForgotPasswordUsingPhone", false)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(otpActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpForgotValidationCoroutine(otpActivity, null));
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(otpActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpRegisterCoroutine(otpActivity, null));
            }
        } else if (type == 5) {
            PhoneUpdateActivity phoneUpdateActivity = (PhoneUpdateActivity) owner;
            int initFlag = PhoneUpdateActivity.requestCode;
            boolean valid = true;
            // Five checks in order: addressInput must be non-empty, with the message shown in
            // streetLabel; cityInput must pass phone validation, with the error set on zipLayout;
            // then trailingIcon, rightIcon and leftIcon must each be selected. Only the first
            // failure is reported.
            if (ViewUtils.isEmptyText(phoneUpdateActivity.getBinding().addressInput)) {
                phoneUpdateActivity.getBinding().streetLabel.setText(phoneUpdateActivity.getString(R.string.pleaseEnterCountryCode));
                View countryErrorView = phoneUpdateActivity.getBinding().streetLabel;
                countryErrorView.setVisibility(0);
                valid = false;
            } else if (!ViewUtils.isValidPhone(phoneUpdateActivity.getBinding().cityInput)) {
                phoneUpdateActivity.getBinding().zipLayout.setError(phoneUpdateActivity.getString(R.string.plsEnterValidPhoneNumber));
                valid = false;
            } else if (!phoneUpdateActivity.getBinding().trailingIcon.isSelected()) {
                DialogExtensions.showMessage(phoneUpdateActivity, phoneUpdateActivity.getString(R.string.pleaseAgreeTC));
                valid = false;
            } else if (!phoneUpdateActivity.getBinding().rightIcon.isSelected()) {
                DialogExtensions.showMessage(phoneUpdateActivity, phoneUpdateActivity.getString(R.string.pleaseAgreePC));
                valid = false;
            } else if (!phoneUpdateActivity.getBinding().leftIcon.isSelected()) {
                DialogExtensions.showMessage(phoneUpdateActivity, phoneUpdateActivity.getString(R.string.pleaseAgreeOurFAP));
                valid = false;
            }
            if (valid) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(phoneUpdateActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneUpdateSubmitCoroutine(phoneUpdateActivity, null));
            }
        } else if (type == 6) {
            SocialLoginActivity socialLoginActivity = (SocialLoginActivity) owner;
            int initFlag = SocialLoginActivity.defaultValue;
            // Flips the selected state of rightIcon, so each tap switches it between checked and
            // unchecked.
            socialLoginActivity.getBinding().rightIcon.setSelected(!socialLoginActivity.getBinding().rightIcon.isSelected());
        } else if (type == 7) {
            AddressFragment addressFragment = (AddressFragment) owner;
            int initFlag = AddressFragment.INITIAL_MODE;
            FragmentActivity activity = addressFragment.getActivity();
            // getActivity() is null when the fragment is not attached; in that case no dialog is
            // shown.
            if (activity != null) {
                String string = addressFragment.getString(R.string.app_name);
                String string2 = addressFragment.getString(R.string.are_you_sure_to_delete_this_address);
                String string3 = addressFragment.getString(R.string.yes);
                String string4 = addressFragment.getString(R.string.no);
                // The positive button runs AddressRefreshAction for this fragment, and the
                // negative button runs NoOpAction, which simply closes the dialog.
                DialogExtensions.showConfirmDialog(activity, string, string2, string3, new AddressRefreshAction(addressFragment), string4, NoOpAction.INSTANCE);
            }
        } else if (type == 8) {
            AddressMapFragment addressMapFragment = (AddressMapFragment) owner;
            int initFlag = AddressMapFragment.ZERO;
            addressMapFragment.getBinding().searchEditText.setText("");
        } else if (type == 9) {
            AllergiesFragment allergiesFragment = (AllergiesFragment) owner;
            int initFlag = AllergiesFragment.DEFAULT_POSITION;
            // requireLogin gates the submission. When it returns false, nothing is launched.
            if (allergiesFragment.requireLogin()) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(allergiesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllergiesSubmitContinuation(allergiesFragment, null));
            }
        } else if (type == 10) {
            ((SpinnerFieldBinding) owner).spinner.performClick();
        } else if (type == 11) {
            ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) owner;
            int initFlag = ChangePasswordFragment.DEFAULT_CODE;
            PasswordFieldsBinding binding = changePasswordFragment.getBinding();
            boolean valid = true;
            if (ViewUtils.isEmptyText(binding.oldPassword)) {
                binding.oldPasswordTIL.setError(changePasswordFragment.getString(R.string.pleaseEnterOldPassword));
                valid = false;
            } else if (ViewUtils.isEmptyText(binding.newPassword)) {
                binding.newPasswordTIL.setError(changePasswordFragment.getString(R.string.pleaseEnterNewPassword));
                valid = false;
            } else if (ViewUtils.isEmptyText(binding.confirmPassword)) {
                binding.confirmPasswordTIL.setError(changePasswordFragment.getString(R.string.pleaseEnterConfirmPassword));
                valid = false;
            } else if (!Intrinsics.areEqual(String.valueOf(binding.confirmPassword.getText()), String.valueOf(binding.newPassword.getText()))) {
                binding.confirmPasswordTIL.setError(changePasswordFragment.getString(R.string.passwordMismatch));
                valid = false;
            }
            if (valid) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(changePasswordFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordAction(changePasswordFragment, null));
            }
        } else if (type != 12) {
            // Shared result holder that starts at 0. Kind 13 uses it for the number of delivery
            // dates and kind 20 for the parsed cutoff hours.
            int value = 0;
            if (type == 13) {
                DeliveryMenuEditFragment deliveryMenuEditFragment = (DeliveryMenuEditFragment) owner;
                int initFlag = DeliveryMenuEditFragment.DEFAULT_INDEX;
                // Without an adapter the whole step is skipped, including updateButtons.
                if (deliveryMenuEditFragment.adapter != null) {
                    int currentIndex = deliveryMenuEditFragment.currentDateIndex.get();
                    ResponseDELIVERYMENU responseDELIVERYMENU = deliveryMenuEditFragment.deliveryMenu;
                    List<DeliveryDatesItem> deliveryDates;
                    // The date count stays 0 when the menu or its date list is missing.
                    if (responseDELIVERYMENU != null && (deliveryDates = responseDELIVERYMENU.getDeliveryDates()) != null) {
                        value = deliveryDates.size();
                    }
                    // Advances only while the current date is not the last one. With 5 dates and
                    // index 3, 3 < 4, so the index becomes 4; at index 4 it stays. With no dates
                    // the bound is -1 and the index never moves.
                    if (currentIndex < value - 1) {
                        deliveryMenuEditFragment.currentDateIndex.incrementAndGet();
                        DeliveryMenuEditAdapter deliveryMenuEditAdapter = deliveryMenuEditFragment.adapter;
                        if (deliveryMenuEditAdapter != null) {
                            // Rebuilds the adapter's items so the list shows the newly selected
                            // date.
                            deliveryMenuEditAdapter.buildItems();
                        }
                    }
                    // Runs whether or not the index moved, so the buttons always match the current
                    // position.
                    deliveryMenuEditFragment.updateButtons();
                }
            } else if (type == 14) {
                MealPlanBinding mealPlanBinding = (MealPlanBinding) owner;
                int initFlag = DeliveryMenuFragment.DEFAULT_PAGE;
                // Passes the click on to actionButton, so this view behaves exactly like that
                // button.
                mealPlanBinding.actionButton.performClick();
            } else if (type == 15) {
                DislikesFragment dislikesFragment = (DislikesFragment) owner;
                ArrayList<IngredientsItem> ingredients = dislikesFragment.ingredients;
                // Stays an empty string when the ingredient list is null.
                String dislikedIds = "";
                if (ingredients != null) {
                    List<IngredientsItem> dislikedItems = new ArrayList<>();
                    for (IngredientsItem item : ingredients) {
                        if (item.isDisliked()) {
                            dislikedItems.add(item);
                        }
                    }
                    // Sized from the number of disliked items before the ids are collected.
                    ArrayList<Object> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dislikedItems, 10));
                    for (IngredientsItem item : dislikedItems) {
                        ids.add(item.getMasterIngredientsId());
                    }
                    // Joins the ids with "," and no prefix or suffix; a limit of -1 means nothing
                    // is cut off. For example, ids 4, 9 and 12 give "4,9,12".
                    dislikedIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                }
                // The id string is built before the login check, so it is discarded when
                // requireLogin returns false.
                if (dislikesFragment.requireLogin()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dislikesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DislikesDoneCoroutine(dislikesFragment, dislikedIds, null));
                }
            } else if (type == 16) {
                ProfileFormBinding2 formBinding = (ProfileFormBinding2) owner;
                int initFlag = FormFragment.DEFAULT_INDEX;
                // Passes the click on to lastNameInput so that its own click handling runs.
                formBinding.lastNameInput.performClick();
            } else if (type == 17) {
                HomeBinding homeBinding = (HomeBinding) owner;
                int initFlag = HomeFragmentMainPlan.DEFAULT_VALUE;
                // Passes the click on to searchOpenerIcon so that its own click handling runs.
                homeBinding.searchOpenerIcon.performClick();
            } else if (type == 18) {
                MainPageBinding mainPageBinding = (MainPageBinding) owner;
                int initFlag = HomeFragmentSubPlan.DEFAULT_VALUE2;
                // Hides the soft keyboard using the search field's window.
                ViewUtils.hideKeyboardFromView(mainPageBinding.searchEditText);
            } else if (type == 19) {
                HomeOrderRatingBottomSheetDialogFragment homeOrderRatingBottomSheetDialogFragment = (HomeOrderRatingBottomSheetDialogFragment) owner;
                int initFlag = HomeOrderRatingBottomSheetDialogFragment.DEFAULT_CODE;
                // Starts the rating submission with no field checks at this point.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeOrderRatingBottomSheetDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingSubmitTask(homeOrderRatingBottomSheetDialogFragment, null));
            } else if (type == 20) {
                MyPlansDetailsFragment myPlansDetailsFragment = (MyPlansDetailsFragment) owner;
                int initFlag = MyPlansDetailsFragment.DEFAULT_INDEX;
                PlanDetailsItem currentPlan = myPlansDetailsFragment.planDetails;
                // The plan can be edited only when edit_status equals exactly "1". A null plan or
                // any other value takes the not-editable branch.
                boolean editable = Intrinsics.areEqual(currentPlan != null ? currentPlan.getEdit_status() : null, "1");
                boolean noCutoffText = true;
                if (editable) {
                    String cutoffText = myPlansDetailsFragment.cutoffText;
                    // A null or blank cutoff text leaves noCutoffText true, so the address editor
                    // opens directly. Otherwise the text is shown as an alert whose action is
                    // MyPlansGoAction.
                    if (cutoffText != null && !StringsKt.isBlank(cutoffText)) {
                        noCutoffText = false;
                    }
                    if (noCutoffText) {
                        MyPlansDetailsFragment.openAddressEditor(myPlansDetailsFragment);
                    } else {
                        DialogExtensions.showFragmentAlert(myPlansDetailsFragment, myPlansDetailsFragment.cutoffText, null, new MyPlansGoAction(myPlansDetailsFragment));
                    }
                } else {
                    // When the plan cannot be edited, the message is formatted with the plan's
                    // cutoff parsed as an integer. "24" gives 24, while a missing or non-numeric
                    // cutoff such as "abc" leaves 0.
                    Object[] formatArgs = new Object[1];
                    PlanDetailsItem planDetailsItem = myPlansDetailsFragment.planDetails;
                    String cutoff;
                    if (planDetailsItem != null && (cutoff = planDetailsItem.getCutoff()) != null) {
                        Integer cutoffHours = StringsKt.toIntOrNull(cutoff);
                        if (cutoffHours != null) {
                            value = cutoffHours.intValue();
                        }
                    }
                    formatArgs[0] = Integer.valueOf(value);
                    DialogExtensions.showFragmentAlert(myPlansDetailsFragment, myPlansDetailsFragment.getString(R.string.you_can_only_update_the_address_before_48_hours, formatArgs));
                }
            } else if (type == 21) {
                SelectedMealsFragment selectedMealsFragment = (SelectedMealsFragment) owner;
                int initFlag = SelectedMealsFragment.ZERO;
                int pageIndex = selectedMealsFragment.pageIndex;
                // Steps back only while the page is above 1, so the lowest page is 1. Page 3
                // becomes 2; on page 1 nothing changes and updateViews is not called.
                if (pageIndex > 1) {
                    selectedMealsFragment.pageIndex = pageIndex - 1;
                    selectedMealsFragment.updateViews();
                }
            } else if (type == 22) {
                SnackSelectionBottomSheetDialog snackSelectionBottomSheetDialog = (SnackSelectionBottomSheetDialog) owner;
                int initFlag = SnackSelectionBottomSheetDialog.DEFAULT_CODE;
                // Pops the back stack of the nav controller that hosts this bottom sheet, which
                // closes it.
                NavHostFragment.findNavController(snackSelectionBottomSheetDialog).popBackStack();
            } else if (type != 23) {
                Ref.ObjectRef<?> dialogRef = (Ref.ObjectRef<?>) owner;
                int initFlag = SummaryFragment.DEFAULT_VALUE;
                AlertDialog dialog = (AlertDialog) dialogRef.element;
                // The reference's element can still be null when no dialog has been stored in it,
                // so dismiss is called only on a real dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                SummaryFragment summaryFragment = (SummaryFragment) owner;
                int initFlag = SummaryFragment.DEFAULT_VALUE;
                ProfileFormBinding summaryBinding = summaryFragment.getBinding();
                String restaurantName = "";
                // Agreements are checked in order: imageView3, then imageView2, then imageView1
                // only when the diet care row is visible. The first unchecked one shows its
                // message and stops the booking.
                if (!summaryBinding.imageView3.isSelected()) {
                    DialogExtensions.showFragmentAlertRes(summaryFragment, R.string.pleaseAgreeTC);
                } else if (!summaryBinding.imageView2.isSelected()) {
                    DialogExtensions.showFragmentAlertRes(summaryFragment, R.string.pleaseAgreeOurFAP);
                } else {
                    View dietCareRow = summaryBinding.linearLayout2;
                    // 0 is View.VISIBLE. An invisible or gone row skips the diet care agreement
                    // check entirely.
                    boolean dietCareShown = dietCareRow.getVisibility() == 0;
                    boolean hasConfirmDescription = true;
                    if (dietCareShown) {
                        if (!summaryBinding.imageView1.isSelected()) {
                            Object[] formatArgs = new Object[1];
                            Bundle arguments = summaryFragment.getArguments();
                            String string;
                            // The restaurant name comes from the fragment arguments and falls back
                            // to "" when the arguments or the key are missing.
                            if (arguments != null && (string = arguments.getString("restaurant_name")) != null) {
                                restaurantName = string;
                            }
                            formatArgs[0] = restaurantName;
                            DialogExtensions.showFragmentAlert(summaryFragment, summaryFragment.getString(R.string.pleaseAgreeDietCareTerms, formatArgs));
                            // The early return keeps the code below from going on to the
                            // confirmation dialog or the booking while this agreement is
                            // unchecked.
                            return;
                        }
                    }
                    ResponseTaxAndDelivery responseTaxAndDelivery = summaryFragment.taxAndDelivery;
                    String confirmDescription;
                    // A confirm description counts only when the tax data exists and its
                    // description is non-null and not blank.
                    if (responseTaxAndDelivery == null || (confirmDescription = responseTaxAndDelivery.getConfirmDescription()) == null || StringsKt.isBlank(confirmDescription)) {
                        hasConfirmDescription = false;
                    }
                    // With a description, the booking waits for the alert's action,
                    // SummaryRefreshAction. Without one, addBooking runs at once.
                    if (hasConfirmDescription) {
                        ResponseTaxAndDelivery responseTaxAndDelivery2 = summaryFragment.taxAndDelivery;
                        DialogExtensions.showFragmentAlert(summaryFragment, responseTaxAndDelivery2 != null ? responseTaxAndDelivery2.getConfirmDescription() : null, null, new SummaryRefreshAction(summaryFragment));
                    } else {
                        summaryFragment.addBooking();
                    }
                }
            }
        } else {
            // For kind 12 the owner is the AlertDialog itself, which is dismissed directly.
            AlertDialog dialog = (AlertDialog) owner;
            int initFlag = DialogHost.DEFAULT_CODE;
            dialog.dismiss();
        }
    }

    /**
     * The parameter order is owner then kind, the reverse of the field order, so call sites must
     * pass the object first.
     */
    public ClickDispatcher2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
