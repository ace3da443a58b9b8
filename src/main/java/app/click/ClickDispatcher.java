/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer index, and onClick switches on the index, casts the target to the type that case
 * expects, and runs that screen's action. The actions fall into a few kinds: flipping a view's
 * selected state, checking form fields and showing errors, launching a coroutine in the target's
 * lifecycle scope, or navigating. Index and target must be created as a matching pair, because a
 * mismatch fails with ClassCastException at the cast. Any index other than 0 to 15 falls to the
 * default branch, which treats the target as a SummaryFragment.
 */
package app.click;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.ems.mybox.R;
import com.ems.mybox.fragments.MyPlansDetailsFragment;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;
import com.ems.mybox.fragments.SummaryFragment;

import java.util.List;

import androidx.annotation.NonNull;

import app.ui.adapter.AddressSpinnerAdapter;
import app.ui.adapter.AllergyAdapter;
import app.ui.adapter.DeliveryMenuEditAdapter;
import app.ui.adapter.MeatSourceAdapter;

import app.databinding.ContactFormBinding2;
import app.databinding.MedicalHistoryFormBinding;
import app.databinding.ProfileFormBaseBinding;

import app.listeners2.AddMedicalHistoryCoroutine;
import app.listeners2.BecomeASellerApiCoroutine;
import app.listeners2.ContactUsSubmitContinuation;
import app.listeners2.DeliveryBasketLoadCall;
import app.listeners2.EditOrderLogsCoroutine;

import app.helpers.ViewUtils;
import app.bundle.BundleUtils;
import app.navigation.FragmentNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

/**
 * Shared click listener; {@code index} selects which action runs on {@code target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Picks the case that onClick runs. It is final and set once, so an instance performs the same
     * action on every click.
     */
    public final int index;
    /**
     * Screen or adapter the action runs on. Its runtime class must be the one the case for index
     * casts to, or onClick throws.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of target and index only shows up when the view
     * is clicked.
     */
    public ClickDispatcher(@NonNull Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        // Each case ends with return, so no case falls through into the next one.
        switch (index) {
            case 0: {
                // target: BaseActivity
                BaseActivity t = (BaseActivity) target;
                BaseActivity act = (BaseActivity) t;
                // Hands the click to the activity's back handling, so an on-screen back button
                // behaves like the system back key.
                act.onBackPressed();
                return;
            }
            case 1: {
                // target: ForgotPasswordEmailActivity
                com.ems.mybox.activity.ForgotPasswordEmailActivity t = (com.ems.mybox.activity.ForgotPasswordEmailActivity) target;

                // Starts true and is cleared by a failed check; the request coroutine is launched
                // only if it is still true after the check.
                boolean isValid = true;
                com.ems.mybox.activity.ForgotPasswordEmailActivity act = (com.ems.mybox.activity.ForgotPasswordEmailActivity) t;
                // When the email is rejected, the error text is set on the input and no request is
                // made on this click.
                if (!app.helpers.ViewUtils.isValidEmail(act.getBinding().emailInput)) {
                    act.getBinding().emailInput.setError(act.getString(R.string.please_enter_a_valid_email));
                    android.view.View acView = act.getBinding().emailInput;
                    acView.setVisibility(android.view.View.VISIBLE);
                    isValid = false;
                }
                if (isValid) {
                    // Launched in the activity's lifecycle scope, so the coroutine is cancelled if
                    // the activity is destroyed before it completes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordEmailCoroutine(act, null));
                }
                return;
            }
            case 2: {
                this.invoke((com.ems.mybox.activity.PhoneUpdateActivity) target);
                return;
            }
            case 3: {
                this.invoke((com.ems.mybox.activity.RegisterActivity) target);
                return;
            }
            case 4: {
                // target: AddressSpinnerAdapter
                AddressSpinnerAdapter t = (AddressSpinnerAdapter) target;
                AddressSpinnerAdapter it = (AddressSpinnerAdapter) t;
                // onReset may be unset; the null check makes the click a no-op instead of a
                // NullPointerException.
                Function0<Unit> cb = it.onReset;
                if (cb != null) cb.invoke();
                return;
            }
            case 5: {
                this.invoke((com.ems.mybox.fragments.AddressMapFragment) target);
                return;
            }
            case 6: {
                this.invoke((com.ems.mybox.fragments.BasketSummaryFragment) target);
                return;
            }
            case 7: {
                this.invoke((com.ems.mybox.fragments.BecomeASellerFragment) target);
                return;
            }
            case 8: {
                this.invoke((com.ems.mybox.fragments.CalortCalculatorResultFragment) target);
                return;
            }
            case 9: {
                this.invoke((com.ems.mybox.fragments.ContactUsFragment) target);
                return;
            }
            case 10: {
                this.invoke((com.ems.mybox.fragments.DeliveryMenuEditFragment) target);
                return;
            }
            case 11: {
                this.invoke((com.ems.mybox.fragments.DeliveryMenuFragmentBasket) target);
                return;
            }
            case 12: {
                // target: MedicalFragment
                com.ems.mybox.fragments.MedicalFragment t = (com.ems.mybox.fragments.MedicalFragment) target;

                com.ems.mybox.fragments.MedicalFragment act = (com.ems.mybox.fragments.MedicalFragment) t;
                // Nothing is launched unless the fragment's own isValid() returns true.
                if (act.isValid()) {
                    MedicalHistoryFormBinding binding = act.getBinding();
                    // A mutable holder handed to the coroutine, so the coroutine can read and
                    // replace its element while it runs.
                    Ref.ObjectRef<String> d = new Ref.ObjectRef<>();
                    d.element = "";
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddMedicalHistoryCoroutine(act, binding, d, null));
                }
                return;
            }
            case 13: {
                // target: MyPlansDetailsFragment
                com.ems.mybox.fragments.MyPlansDetailsFragment t = (MyPlansDetailsFragment) target;
                com.ems.mybox.fragments.MyPlansDetailsFragment act = (MyPlansDetailsFragment) t;
                ProfileFormBaseBinding binding = act.getBinding();
                // Launches straight away, with no field checks before the request.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditOrderLogsCoroutine(act, binding, null));
                return;
            }
            case 14: {
                // target: RestaurantsFragment_NEW_NOT_COMPLETED
                com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED t = (RestaurantsFragment_NEW_NOT_COMPLETED) target;
                RestaurantsFragment_NEW_NOT_COMPLETED act = (RestaurantsFragment_NEW_NOT_COMPLETED) t;
                // Clears the search field's text on this click.
                act.getBinding().searchField.setText("");
                return;
            }
            case 15: {
                // target: SeasonalLevelFragment
                com.ems.mybox.fragments.SeasonalLevelFragment t = (com.ems.mybox.fragments.SeasonalLevelFragment) target;

                // Each value stays null when its source is missing. The Pair for that key is still
                // built, so params always ends up with six entries.
                String spiceId = null;
                String saltId = null;
                String saltId2 = null;
                String meatSourceType = null;
                String meatSourcePrice = null;
                String meatName = null;

                // Six slots, filled in order from index 0 to 5 by the blocks below.
                Pair[] params = new Pair[6];

                // spice_id
                if (t.seasoning != null) {
                    java.util.List<com.ems.mybox.model.SpiceItem> spice = t.seasoning.getSpice();
                    if (spice != null) {
                        AllergyAdapter po = t.spiceAdapter;
                        // A missing adapter gives position -1, and getOrNull returns null for any
                        // index outside the list. So no selection, or a stale one, yields a null
                        // id instead of an exception. For example, a list of 3 with
                        // selectedPosition 5 gives null.
                        int pos = po != null ? po.selectedPosition : -1;
                        Object item = (Object) CollectionsKt.getOrNull(spice, pos);
                        if (item != null) {
                            spiceId = ((com.ems.mybox.model.SpiceItem) item).getSpiceId();
                        }
                    }
                }
                params[0] = new Pair("spice_id", spiceId);

                // salt_id (salt #1)
                if (t.seasoning != null) {
                    java.util.List<com.ems.mybox.model.SaltItem> saltList = t.seasoning.getSalt();
                    if (saltList != null) {
                        AllergyAdapter po = t.saltAdapter;
                        int pos = po != null ? po.selectedPosition : -1;
                        Object item = (Object) CollectionsKt.getOrNull(saltList, pos);
                        if (item != null) {
                            saltId = ((com.ems.mybox.model.SaltItem) item).getSaltId();
                        }
                    }
                }
                params[1] = new Pair("salt_id", saltId);

                // salt_id (salt #2)
                if (t.seasoning != null) {
                    // Repeats the lookup above with the same list and the same adapter position,
                    // so saltId2 gets the same value as saltId.
                    java.util.List<com.ems.mybox.model.SaltItem> saltList = t.seasoning.getSalt();
                    if (saltList != null) {
                        AllergyAdapter po = t.saltAdapter;
                        int pos = po != null ? po.selectedPosition : -1;
                        Object item = (Object) CollectionsKt.getOrNull(saltList, pos);
                        if (item != null) {
                            saltId2 = ((com.ems.mybox.model.SaltItem) item).getSaltId();
                        }
                    }
                }
                params[2] = new Pair("salt_id", saltId2);

                // meat_source_type
                if (t.meatAdapter != null) {
                    MeatSourceAdapter am = t.meatAdapter;
                    List<com.ems.mybox.model.MeatItem> items = am.items;
                    // getOrNull runs twice. The first call only guards against null before
                    // getLocal is called on the second result.
                    if (items != null && Intrinsics.areEqual(
                            (Object) CollectionsKt.getOrNull(items, am.selectedPosition) != null ? ((com.ems.mybox.model.MeatItem) CollectionsKt.getOrNull(am.items, am.selectedPosition)).getLocal() : null,
                            "1"
                    )) {
                        meatSourceType = "1";
                    } else {
                        List<com.ems.mybox.model.MeatItem> items2 = am.items;
                        if (items2 != null && Intrinsics.areEqual(
                                (Object) CollectionsKt.getOrNull(items2, am.selectedPosition) != null ? ((com.ems.mybox.model.MeatItem) CollectionsKt.getOrNull(am.items, am.selectedPosition)).getLocal() : null,
                                "0"
                        )) {
                            meatSourceType = "2";
                        } else {
                            meatSourceType = "0";
                        }
                    }
                }
                params[3] = new Pair("meat_source_type", meatSourceType);

                // meat_source_price
                if (t.meatAdapter != null) {
                    MeatSourceAdapter am = t.meatAdapter;
                    List<com.ems.mybox.model.MeatItem> items = am.items;
                    if (items != null && Intrinsics.areEqual(
                            (Object) CollectionsKt.getOrNull(items, am.selectedPosition) != null ? ((com.ems.mybox.model.MeatItem) CollectionsKt.getOrNull(am.items, am.selectedPosition)).getLocal() : null,
                            "1"
                    )) {
                        meatSourcePrice = am.price;
                    } else {
                        meatSourcePrice = "0";
                    }
                }
                params[4] = new Pair("meat_source_price", meatSourcePrice);

                // meat_name
                if (t.meatAdapter != null) {
                    MeatSourceAdapter am = t.meatAdapter;
                    java.util.List<com.ems.mybox.model.MeatItem> items = am.items;
                    if (items != null) {
                        Object item = (Object) CollectionsKt.getOrNull(items, am.selectedPosition);
                        if (item != null) {
                            meatName = ((com.ems.mybox.model.MeatItem) item).getName();
                        }
                    }
                }
                params[5] = new Pair("meat_name", meatName);

                // Navigates from this fragment, carrying the six collected pairs as its argument
                // bundle.
                FragmentNavigator.navigate(t, BundleUtils.fragmentBundleOf(t, params));
                return;
            }
            default: {
                // target: SummaryFragment
                com.ems.mybox.fragments.SummaryFragment t = (SummaryFragment) target;
                com.ems.mybox.fragments.SummaryFragment act = (com.ems.mybox.fragments.SummaryFragment) t;
                // Flips the flag before updateAgreementCheckboxes runs, so the checkboxes redraw
                // from the new value. Each click alternates accepted and not accepted.
                act.setTermsAccepted(!act.getTermsAccepted());
                act.updateAgreementCheckboxes();
                return;
            }
        }
    }

    /**
     * Toggles rightIcon's selected state, so each click flips it between selected and unselected.
     */
    private void invoke(@NonNull com.ems.mybox.activity.PhoneUpdateActivity t) {
        com.ems.mybox.activity.PhoneUpdateActivity act = (com.ems.mybox.activity.PhoneUpdateActivity) t;
        act.getBinding().rightIcon.setSelected(!act.getBinding().rightIcon.isSelected());
    }

    /**
     * Toggles imageView3's selected state on each click.
     */
    private void invoke(@NonNull com.ems.mybox.activity.RegisterActivity t) {
        com.ems.mybox.activity.RegisterActivity act = (com.ems.mybox.activity.RegisterActivity) t;
        act.getBinding().imageView3.setSelected(!act.getBinding().imageView3.isSelected());
    }

    /**
     * Forwards the click to searchEditText through performClick, so whatever click handling that
     * view has runs as if it were tapped.
     */
    private void invoke(@NonNull com.ems.mybox.fragments.AddressMapFragment t) {
        com.ems.mybox.fragments.AddressMapFragment act = (com.ems.mybox.fragments.AddressMapFragment) t;
        act.getBinding().searchEditText.performClick();
    }

    /**
     * Toggles imageView2's selected state on each click.
     */
    private void invoke(@NonNull com.ems.mybox.fragments.BasketSummaryFragment t) {
        com.ems.mybox.fragments.BasketSummaryFragment act = (com.ems.mybox.fragments.BasketSummaryFragment) t;
        act.getBinding().imageView2.setSelected(!act.getBinding().imageView2.isSelected());
    }

    /**
     * Checks five fields in a fixed order. The first empty one gets an error and focus, and the
     * method returns. So at most one error is shown per click, and the request is sent only when
     * all five have text.
     */
    private void invoke(@NonNull com.ems.mybox.fragments.BecomeASellerFragment t) {
        com.ems.mybox.fragments.BecomeASellerFragment act = (com.ems.mybox.fragments.BecomeASellerFragment) t;
        if (ViewUtils.isEmptyText(act.getBinding().notesEdit)) {
            act.getBinding().notesLayout.setError(act.getString(R.string.pleaseEnterRestaurantName));
            act.getBinding().notesEdit.requestFocus();
            return;
        }
        if (ViewUtils.isEmptyText(act.getBinding().cityEdit)) {
            act.getBinding().cityLayout.setError(act.getString(R.string.pleaseEnterFirstname));
            act.getBinding().cityEdit.requestFocus();
            return;
        }
        if (ViewUtils.isEmptyText(act.getBinding().buildingEdit)) {
            act.getBinding().buildingLayout.setError(act.getString(R.string.pleaseEnterLastname));
            act.getBinding().buildingEdit.requestFocus();
            return;
        }
        if (ViewUtils.isEmptyText(act.getBinding().emailEdit)) {
            act.getBinding().emailLayout.setError(act.getString(R.string.pleaseEnterEmail));
            act.getBinding().emailEdit.requestFocus();
            return;
        }
        if (ViewUtils.isEmptyText(act.getBinding().floorEdit)) {
            act.getBinding().floorLayout.setError(act.getString(R.string.plsEnterMobileNumber));
            act.getBinding().floorEdit.requestFocus();
            return;
        }
        // Hides the keyboard before the request coroutine starts in the fragment's lifecycle
        // scope.
        ViewUtils.hideKeyboardFromFragment(act);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BecomeASellerApiCoroutine(act, null));
    }

    private void invoke(@NonNull com.ems.mybox.fragments.CalortCalculatorResultFragment t) {
        com.ems.mybox.fragments.CalortCalculatorResultFragment act = (com.ems.mybox.fragments.CalortCalculatorResultFragment) t;
        // Pops back to the previous destination in the fragment's navigation graph.
        NavHostFragment.findNavController(act).navigateUp();
    }

    /**
     * Uses an else-if chain, so only the first failing field gets an error and focus on a click.
     * Name must be non-empty, email and phone must pass ViewUtils checks, and the message must be
     * non-empty.
     */
    private void invoke(@NonNull com.ems.mybox.fragments.ContactUsFragment t) {
        com.ems.mybox.fragments.ContactUsFragment act = (com.ems.mybox.fragments.ContactUsFragment) t;
        ContactFormBinding2 formBinding = act.getBinding();
        boolean valid = true;

        if (ViewUtils.isEmptyText(formBinding.nameEdit)) {
            formBinding.nameLayout.setError(act.getString(R.string.Please_enter_your_name));
            formBinding.nameEdit.requestFocus();
            valid = false;
        } else if (!ViewUtils.isValidEmail(formBinding.emailEdit)) {
            formBinding.emailLayout.setError(act.getString(R.string.please_enter_a_valid_email));
            formBinding.emailEdit.requestFocus();
            valid = false;
        } else if (!ViewUtils.isValidPhone(formBinding.phoneEdit)) {
            formBinding.phoneLayout.setError(act.getString(R.string.plsEnterValidPhoneNumber));
            formBinding.phoneEdit.requestFocus();
            valid = false;
        } else if (ViewUtils.isEmptyText(formBinding.messageEdit)) {
            // The message error is shown through a separate text view made visible, not through a
            // layout error as for the other fields.
            formBinding.messageError.setText(act.getString(R.string.pleaseEnteraMessage));
            android.view.View msgError = formBinding.messageError;
            msgError.setVisibility(android.view.View.VISIBLE);
            formBinding.messageEdit.requestFocus();
            valid = false;
        }

        // The submit coroutine is launched only when every check passed.
        if (valid) {
            ContactFormBinding2 binding = act.getBinding();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactUsSubmitContinuation(act, binding, null));
        }
    }

    private void invoke(@NonNull com.ems.mybox.fragments.DeliveryMenuEditFragment t) {
        com.ems.mybox.fragments.DeliveryMenuEditFragment act = (com.ems.mybox.fragments.DeliveryMenuEditFragment) t;
        // Without an adapter the click does nothing, not even updateButtons.
        if (act.adapter != null) {
            int current = act.currentDateIndex.get();
            // Stops the index from going below zero. For example, index 2 becomes 1 and the items
            // are rebuilt for that date, while index 0 stays 0 with no rebuild.
            if (current > 0) {
                act.currentDateIndex.decrementAndGet();
                DeliveryMenuEditAdapter r2 = act.adapter;
                if (r2 != null) {
                    r2.buildItems();
                }
            }
            // Runs whether or not the index moved, so the buttons match the current index after
            // every click.
            act.updateButtons();
        }
    }

    private void invoke(@NonNull com.ems.mybox.fragments.DeliveryMenuFragmentBasket t) {
        com.ems.mybox.fragments.DeliveryMenuFragmentBasket act = (com.ems.mybox.fragments.DeliveryMenuFragmentBasket) t;
        com.ems.mybox.model.ResponseDELIVERYMENU sharedDeliveryMenu = com.ems.mybox.fragments.DeliveryMenuFragmentBasket.sharedDeliveryMenu;
        // The loading dialog is shown before the coroutine starts; if there is no dialog, the load
        // still runs.
        app.dialog.LoadingDialog dialog = act.getProgressDialog();
        if (dialog != null) {
            dialog.show();
        }
        // Starts the basket load in the fragment's lifecycle scope, so it is cancelled if the
        // fragment's lifecycle ends first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliveryBasketLoadCall(act, null));
    }
}
