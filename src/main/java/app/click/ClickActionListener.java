/*
 * Handles clicks for many screens with one View.OnClickListener: the integer kind picks a branch,
 * and that branch casts target to the screen or model type it expects. Branches open activities or
 * URIs, flip selected flags, check form fields in a fixed order before launching a coroutine on
 * the target's lifecycle scope, navigate with argument bundles built from Pair arrays, or publish
 * a fragment result. The only state is the two final fields set at construction, so a kind paired
 * with a target of another type fails with a ClassCastException on the first click. The grouping
 * branch (kind 11) holds most of the logic: it checks group selection, marks the date, then routes
 * by the fragment's boolean arguments.
 */
package app.click;

import app.dialog.DialogExtensions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ems.mybox.R;
import com.ems.mybox.activity.ForgotPasswordActivity;
import com.ems.mybox.activity.ForgotPasswordEmailActivity;
import com.ems.mybox.activity.PhoneUpdateActivity;
import com.ems.mybox.activity.SocialLoginActivity;
import com.ems.mybox.fragments.BasketSummaryFragment;
import com.ems.mybox.fragments.BecomeASellerFragment;
import com.ems.mybox.fragments.ContactSellerFragment;
import com.ems.mybox.fragments.DeliveryMenuFragmentBasket;
import com.ems.mybox.fragments.DurationDilterBottomSheetDialog;
import com.ems.mybox.fragments.FormFragment;
import com.ems.mybox.fragments.GroupingFragment;
import com.ems.mybox.fragments.HomeFragmentMainPlan;
import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.MyProfileFragment;
import com.ems.mybox.fragments.PauseResumeBottomSheetDialogFragment;
import com.ems.mybox.fragments.RatingBottomSheetDialogFragment;
import com.ems.mybox.fragments.ThanksFragment;
import com.ems.mybox.fragments._____DurationFragment;
import com.ems.mybox.model.DeliveryDatesItem;
import com.ems.mybox.model.Group;
import com.ems.mybox.model.MenuItem;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.ems.mybox.model.SubDatesArrayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bundle.BundleUtils;
import app.databinding.ProfileFormBinding2;
import app.helpers.ViewUtils;
import app.listeners2.AdditionalDataSubmitter;
import app.listeners2.BaseScreenFragment2;
import app.listeners2.FilterIdsCollector;
import app.listeners2.GroupingAllSelectedCoroutine;
import app.listeners2.GroupingRefreshContinuation;
import app.listeners2.GroupingSubmitAction;
import app.listeners2.MyProfileRefreshAction;
import app.listeners2.RatingSubmitCoroutine;
import app.listeners2.SkipDialogActions;
import app.listeners2.UpdateFridayMenuJob;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 17 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve unrelated screens; each branch casts it to
     * its own type when the click arrives, not when the listener is built.
     */
    public final Object target;

    /**
     * Arguments come in the order target then kind, the reverse of the field order.
     */
    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no case falls through into the next one.
        switch (this.kind) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                // The activity serves as the Context of the explicit Intent, so the new screen
                // starts on top of it in the same task.
                activity.startActivity(new Intent((Context) activity, ForgotPasswordEmailActivity.class));
                return;
            }
            case 1: {
                PhoneUpdateActivity activity = (PhoneUpdateActivity) this.target;
                // Flips the icon's selected state on each tap, so the icon behaves like a checkbox
                // whose value other code can read back through isSelected.
                activity.getBinding().leftIcon.setSelected(!activity.getBinding().leftIcon.isSelected());
                return;
            }
            case 2: {
                SocialLoginActivity activity = (SocialLoginActivity) this.target;
                // The checks below run in order and stop at the first failure, so the user sees a
                // single message per tap; valid becomes true only when every check passes.
                boolean valid = false;
                // An empty addressInput puts the country-code message into streetLabel and makes
                // that label visible; no other field is checked on this tap.
                if (ViewUtils.isEmptyText(activity.getBinding().addressInput)) {
                    activity.getBinding().streetLabel.setText(activity.getString(R.string.pleaseEnterCountryCode));
                    View countryError = activity.getBinding().streetLabel;
                    countryError.setVisibility(View.VISIBLE);
                } else if (!ViewUtils.isValidPhone(activity.getBinding().cityInput)) {
                    // A phone that fails ViewUtils.isValidPhone shows its error on zipLayout, not
                    // on cityInput itself.
                    activity.getBinding().zipLayout.setError(activity.getString(R.string.plsEnterValidPhoneNumber));
                } else if (!activity.getBinding().trailingIcon.isSelected()) {
                    // The three agreements are read from the selected state of trailingIcon,
                    // rightIcon and leftIcon, in that order, and each has its own message.
                    DialogExtensions.showMessage(activity, activity.getString(R.string.pleaseAgreeTC));
                } else if (!activity.getBinding().rightIcon.isSelected()) {
                    DialogExtensions.showMessage(activity, activity.getString(R.string.pleaseAgreePC));
                } else if (!activity.getBinding().leftIcon.isSelected()) {
                    DialogExtensions.showMessage(activity, activity.getString(R.string.pleaseAgreeOurFAP));
                } else {
                    valid = true;
                }

                if (valid) {
                    // Runs on the activity's lifecycle scope, so the coroutine is cancelled if the
                    // activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SocialLoginOtpCoroutine(activity, null));
                }
                return;
            }
            case 3: {
                MenuItem menu = (MenuItem) this.target;
                Context context = view.getContext();
                // Wraps the item's single image in a one-element list and opens the viewer at
                // index 0.
                ViewUtils.showImageViewer(context, CollectionsKt.listOf(new String[]{menu.getImage()}), 0);
                return;
            }
            case 4: {
                BaseScreenFragment2 fragment = (BaseScreenFragment2) this.target;
                // When no navigation listener is set, the click does nothing.
                ActionCallback navigationListener = fragment.navigationListener;
                if (navigationListener != null) {
                    navigationListener.closeDrawer();
                }
                return;
            }
            case 5: {
                BasketSummaryFragment fragment = (BasketSummaryFragment) this.target;
                // Same toggle pattern as kind 1: each tap inverts the selected state of
                // imageView1.
                fragment.getBinding().imageView1.setSelected(!fragment.getBinding().imageView1.isSelected());
                return;
            }
            case 6: {
                BecomeASellerFragment fragment = (BecomeASellerFragment) this.target;
                NavController navController = NavHostFragment.findNavController(fragment);
                Pair[] pairs = new Pair[1];
                // Passes the string resource id as an Integer, not the resolved text, so the web
                // view screen has to look the title up itself.
                Integer pageTitle = R.string.terms_and_policy;
                pairs[0] = new Pair<>("pageTitle", pageTitle);
                // The destination receives a bundle built from the single pageTitle pair.
                navController.navigate(R.id.WebViewCommonFragment1, BundleUtils.createBundle(pairs));
                return;
            }
            case 7: {
                ContactSellerFragment fragment = (ContactSellerFragment) this.target;
                String tag = null;
                // Arguments can be absent, in which case tag stays null; otherwise the "tag"
                // string is parsed as a URI and opened with ACTION_VIEW.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    tag = arguments.getString("tag");
                }
                Uri uri = Uri.parse(tag);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 8: {
                DeliveryMenuFragmentBasket fragment = (DeliveryMenuFragmentBasket) this.target;
                // With no adapter the click is ignored entirely, and updatePagination is not
                // called either.
                if (fragment.adapter != null) {
                    int selectedPosition = fragment.adapter.selectedPosition;
                    // Reads the menu response from a static field of the class, not from this
                    // fragment instance.
                    ResponseDELIVERYMENU response = DeliveryMenuFragmentBasket.sharedDeliveryMenu;
                    // Stays -1 when there is no response or no delivery dates, so no position
                    // passes the check below. With three dates, lastIndex is 2: position 1
                    // advances to 2, and a later tap at 2 leaves it there.
                    int lastIndex = -1;
                    if (response != null) {
                        List<DeliveryDatesItem> deliveryDates = response.getDeliveryDates();
                        if (deliveryDates != null) {
                            lastIndex = deliveryDates.size() - 1;
                        }
                    }

                    if (selectedPosition < lastIndex) {
                        fragment.adapter.selectedPosition++;
                        // Redraws every row so that both the previously selected row and the newly
                        // selected one update.
                        fragment.adapter.notifyDataSetChanged();
                    }

                    // Runs even when the position did not change, so the pagination state is
                    // refreshed on every tap.
                    fragment.updatePagination();
                }
                return;
            }
            case 9: {
                DurationDilterBottomSheetDialog dialog = (DurationDilterBottomSheetDialog) this.target;
                // navigateUp pops this bottom sheet off the navigation stack, which closes it.
                NavHostFragment.findNavController(dialog).navigateUp();
                return;
            }
            case 10: {
                FormFragment fragment = (FormFragment) this.target;
                // Hides the keyboard before validation, so it is gone whichever alert or field
                // error follows.
                ViewUtils.hideKeyboardFromFragment(fragment);
                ProfileFormBinding2 binding = fragment.getBinding();
                boolean valid = false;
                // A null calendar means no date of birth has been picked; the alert shows the
                // enterYourDOB text with every asterisk removed (case-sensitive replace).
                if (fragment.calendar == null) {
                    String message = fragment.getString(R.string.enterYourDOB);
                    DialogExtensions.showFragmentAlert(fragment, StringsKt.replace(message, "*", "", false));
                } else if (ViewUtils.isEmptyText(binding.countryInput)) {
                    // The four text inputs are checked in the order country, phone, email,
                    // password; the first empty one gets an error and the focus, and the rest are
                    // not checked.
                    binding.countryInput.setError(fragment.getString(R.string.pleaseEnterWeight));
                    binding.countryInput.requestFocus();
                } else if (ViewUtils.isEmptyText(binding.phoneInput)) {
                    binding.phoneInput.setError(fragment.getString(R.string.pleaseEnterHeight));
                    binding.phoneInput.requestFocus();
                } else if (ViewUtils.isEmptyText(binding.emailInput)) {
                    binding.emailInput.setError(fragment.getString(R.string.pleaseEntterExcerciseHowMany));
                    binding.emailInput.requestFocus();
                } else if (ViewUtils.isEmptyText(binding.passwordInput)) {
                    binding.passwordInput.setError(fragment.getString(R.string.pleaseEnterGoalWeight));
                    binding.passwordInput.requestFocus();
                } else if (!binding.agreePrivacyBox.isChecked() && !binding.agreeTermsBox.isChecked()) {
                    DialogExtensions.showFragmentAlert(fragment, fragment.getString(R.string.please_select_gender));
                } else if (fragment.isCivilIdTypeOne() && ViewUtils.isEmptyText(binding.nameInput)) {
                    DialogExtensions.showFragmentAlert(fragment, fragment.getString(R.string.pleaseEnterCivilID));
                } else {
                    valid = true;
                }

                if (valid) {
                    ProfileFormBinding2 submitBinding = fragment.getBinding();
                    // The submitter receives both the fragment and its binding; the launch is tied
                    // to the fragment's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdditionalDataSubmitter(fragment, submitBinding, null));
                }
                return;
            }
            case 11: {
                GroupingFragment fragment = (GroupingFragment) this.target;
                Bundle arguments = fragment.getArguments();
                // When isGroupMustComplete is set, a single unselected group stops the click. If
                // groupList is null, nothing counts as unselected and the flow continues.
                if (arguments != null && arguments.getBoolean("isGroupMustComplete")) {
                    // Every group has to be chosen: name the first group that is still unselected.
                    ArrayList<Group> groups = fragment.groupList;
                    boolean anyUnselected = false;
                    if (groups != null) {
                        for (Group group : groups) {
                            if (!group.isGroupSelectedTemp()) {
                                anyUnselected = true;
                                break;
                            }
                        }
                    }

                    if (anyUnselected) {
                        String message = fragment.getString(R.string.pleaseSelect);
                        String groupName = null;
                        ArrayList<Group> groupsToSearch = fragment.groupList;
                        if (groupsToSearch != null) {
                            for (Group group : groupsToSearch) {
                                if (!group.isGroupSelectedTemp()) {
                                    groupName = group.getGroup_name();
                                    break;
                                }
                            }
                        }
                        // The alert text is the pleaseSelect string, a space, and the name of the
                        // first unselected group.
                        DialogExtensions.showFragmentAlert(fragment, message + " " + groupName);
                        return;
                    }
                }

                ArrayList<Group> groups = fragment.groupList;
                // False when groupList is null. An empty list leaves it true because the loop
                // never runs, so the date is then marked as chosen.
                boolean allSelected = false;
                if (groups != null) {
                    allSelected = true;
                    for (Group group : groups) {
                        if (!group.isGroupSelectedTemp()) {
                            allSelected = false;
                            break;
                        }
                    }
                }

                // The date counts as chosen when all groups are selected, or, in basket and plan editing,
                // when at least one is; a partial choice elsewhere is reported.
                boolean markDateSelected = allSelected;
                // In basket or plan-edit mode, a partial choice counts: markDateSelected becomes
                // true if at least one group is selected.
                if (!allSelected) {
                    if (ViewUtils.getBooleanArgument(fragment, "isBasket")
                            || ViewUtils.getBooleanArgument(fragment, "isMyPlanEdit")) {
                        ArrayList<Group> basketGroups = fragment.groupList;
                        boolean anySelected = false;
                        if (basketGroups != null) {
                            for (Group group : basketGroups) {
                                if (group.isGroupSelectedTemp()) {
                                    anySelected = true;
                                    break;
                                }
                            }
                        }
                        markDateSelected = anySelected;
                    }

                    // Here either the mode is neither basket nor plan edit, or no group is
                    // selected at all. Example: three groups with one selected outside those modes
                    // leads to an alert naming the first unselected group. With none selected
                    // there is no alert, and the flow continues without marking the date.
                    if (!markDateSelected) {
                        ArrayList<Group> checkedGroups = fragment.groupList;
                        boolean anySelected = false;
                        if (checkedGroups != null) {
                            for (Group group : checkedGroups) {
                                if (group.isGroupSelectedTemp()) {
                                    anySelected = true;
                                    break;
                                }
                            }
                        }

                        if (anySelected) {
                            String message = fragment.getString(R.string.pleaseSelect);
                            String groupName = null;
                            ArrayList<Group> groupsToSearch = fragment.groupList;
                            if (groupsToSearch != null) {
                                for (Group group : groupsToSearch) {
                                    if (!group.isGroupSelectedTemp()) {
                                        groupName = group.getGroup_name();
                                        break;
                                    }
                                }
                            }
                            DialogExtensions.showFragmentAlert(fragment, message + " " + groupName);
                            return;
                        }
                    }
                }

                if (markDateSelected) {
                    SubDatesArrayItem subDatesItem = fragment.subDatesItem;
                    if (subDatesItem != null) {
                        // The date item is flagged with "Y" through setSeleted, which the one-day
                        // branch below reads back.
                        subDatesItem.setSeleted("Y");
                    }
                }

                // The one-day path is taken only when isMyPlanEdit and isReSelection are both
                // false and is1Day is true; any other combination goes on to the request-key
                // handling.
                Bundle myPlanEditArguments = fragment.getArguments();
                if (!(myPlanEditArguments != null && myPlanEditArguments.getBoolean("isMyPlanEdit"))) {
                    Bundle reSelectionArguments = fragment.getArguments();
                    if (!(reSelectionArguments != null && reSelectionArguments.getBoolean("isReSelection"))) {
                        Bundle oneDayArguments = fragment.getArguments();
                        if (oneDayArguments != null && oneDayArguments.getBoolean("is1Day")) {
                            Bundle basketArguments = fragment.getArguments();
                            if (basketArguments != null && basketArguments.getBoolean("isBasket")) {
                                // In basket mode a one-day selection is handed to this coroutine,
                                // and no flag check or dialog follows.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupingRefreshContinuation(fragment, null));
                                return;
                            }

                            SubDatesArrayItem subDatesItem = fragment.subDatesItem;
                            // The value read here can come from the marking just above or from an
                            // earlier selection; when it is "Y", the all-selected coroutine takes
                            // over.
                            if (Objects.equals(subDatesItem != null ? subDatesItem.isSeleted() : null, "Y")) {
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupingAllSelectedCoroutine(fragment, null));
                                return;
                            }

                            FragmentActivity activity = fragment.requireActivity();
                            String title = fragment.getString(R.string.app_name);
                            String message = fragment.getString(R.string.skipInfo);
                            String yes = fragment.getString(R.string.yes);
                            String no = fragment.getString(R.string.no);
                            // With the date not marked, the user is asked to confirm skipping:
                            // "yes" runs GroupingSubmitAction on this fragment, and "no" runs the
                            // shared SkipDialogActions instance.
                            DialogExtensions.showConfirmDialog(activity, title, message, yes,
                                    new GroupingSubmitAction(fragment), no, SkipDialogActions.INSTANCE);
                            return;
                        }
                    }
                }

                // requestKey is null when there are no arguments or no "req_key" entry.
                Bundle requestArguments = fragment.getArguments();
                String requestKey;
                if (requestArguments != null) {
                    requestKey = requestArguments.getString("req_key");
                } else {
                    requestKey = null;
                }

                // The Friday-update key starts its own job, which receives the key; this path
                // neither publishes a fragment result nor navigates up here.
                if (Objects.equals(requestKey, "updateFridayOnThursdayMenu")) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFridayMenuJob(fragment, requestKey, null));
                } else {
                    // A fragment result is published only when a key exists, but the navigateUp
                    // below runs either way.
                    if (requestKey != null) {
                        SubDatesArrayItem subDatesItem = fragment.subDatesItem;
                        List<MenuItem> menu;
                        ArrayList<Object> quantities;
                        if (subDatesItem != null && (menu = subDatesItem.getMenu()) != null) {
                            // collectionSizeOrDefault returns the list size for a collection and
                            // 10 otherwise; here it only sets the initial capacity.
                            quantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menu, 10));
                            for (MenuItem item : menu) {
                                quantities.add(item.getQuantity());
                            }
                        } else {
                            quantities = null;
                        }
                        // Only converted to text; the result is not used.
                        Objects.toString(quantities);

                        Pair[] pairs = new Pair[1];
                        SubDatesArrayItem dateMenu = fragment.subDatesItem;
                        if (dateMenu != null) {
                            // In basket or plan-edit mode, the IDs of the selected groups are
                            // appended to the date item's list, which is created when it is null;
                            // entries already in the list are kept.
                            if (ViewUtils.getBooleanArgument(fragment, "isBasket")
                                    || ViewUtils.getBooleanArgument(fragment, "isMyPlanEdit")) {
                                ArrayList<Group> allGroups = fragment.groupList;
                                if (allGroups != null) {
                                    ArrayList<Group> selectedGroups = new ArrayList<>();
                                    for (Group group : allGroups) {
                                        if (group.isGroupSelectedTemp()) {
                                            selectedGroups.add(group);
                                        }
                                    }

                                    for (Group group : selectedGroups) {
                                        if (dateMenu.getSelectedGroupIDSForMyPlanEdit() == null) {
                                            dateMenu.setSelectedGroupIDSForMyPlanEdit(new ArrayList<>());
                                        }
                                        ArrayList<String> selectedGroupIds = dateMenu.getSelectedGroupIDSForMyPlanEdit();
                                        if (selectedGroupIds != null) {
                                            String groupId = group.getGroup_id();
                                            // A selected group with a null ID throws
                                            // NullPointerException here, before the result is
                                            // published.
                                            Objects.requireNonNull(groupId);
                                            selectedGroupIds.add(groupId);
                                        }
                                    }
                                }
                            }
                        }
                        // The pair carries the date item even when it is null, so the receiver has
                        // to handle a missing DATE_MENU value.
                        pairs[0] = new Pair<>("DATE_MENU", dateMenu);
                        // Delivered to whichever listener is registered under requestKey on the
                        // same FragmentManager.
                        FragmentKt.setFragmentResult(fragment, requestKey, BundleUtils.createBundle(pairs));
                    }

                    SubDatesArrayItem subDatesItem = fragment.subDatesItem;
                    List<MenuItem> menu;
                    ArrayList<Object> selectedMenuIds;
                    if (subDatesItem != null && (menu = subDatesItem.getMenu()) != null) {
                        ArrayList<MenuItem> orderedItems = new ArrayList<>();
                        for (MenuItem item : menu) {
                            // Keeps only items whose integer quantity is above zero before their
                            // menu IDs are collected.
                            if (item.getQtyIntZ() > 0) {
                                orderedItems.add(item);
                            }
                        }
                        selectedMenuIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderedItems, 10));
                        for (MenuItem item : orderedItems) {
                            selectedMenuIds.add(item.getMenu_id());
                        }
                    } else {
                        selectedMenuIds = null;
                    }
                    // Only converted to text; the result is not used.
                    Objects.toString(selectedMenuIds);

                    ArrayList<String> menuQuantities = null;
                    SubDatesArrayItem quantityItem = fragment.subDatesItem;
                    if (quantityItem != null) {
                        List<MenuItem> quantityMenu = quantityItem.getMenu();
                        if (quantityMenu != null) {
                            menuQuantities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(quantityMenu, 10));
                            for (MenuItem item : quantityMenu) {
                                menuQuantities.add(item.getMenu_id() + " " + item.getQuantity());
                            }
                        }
                    }
                    // Only converted to text; the result is not used.
                    Objects.toString(menuQuantities);
                    // Returns to the previous screen after the result, if any, has been set.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            }
            case 12: {
                HomeFragmentMainPlan fragment = (HomeFragmentMainPlan) this.target;
                // The listener is registered before navigating, so the filter screen's "filter"
                // result comes back to FilterIdsCollector on this fragment.
                FragmentKt.setFragmentResultListener(fragment, "filter", new FilterIdsCollector(fragment));
                NavController navController = NavHostFragment.findNavController(fragment);
                Pair[] pairs = new Pair[1];
                // The currently selected filter IDs are sent as "filterCSV" so the filter screen
                // can start from them.
                String filterCsv = fragment.getSelectedFilterIds();
                pairs[0] = new Pair<>("filterCSV", filterCsv);
                navController.navigate(R.id.filterFragment, BundleUtils.createBundle(pairs));
                return;
            }
            case 13: {
                HomeFragmentSubPlan fragment = (HomeFragmentSubPlan) this.target;
                NavController navController = NavHostFragment.findNavController(fragment);
                Pair[] pairs = new Pair[1];
                String searchText = fragment.searchText;
                // The sub-plan screen sends its searchText under the same "filterCSV" key that the
                // main plan screen uses.
                pairs[0] = new Pair<>("filterCSV", searchText);
                navController.navigate(R.id.filterFragment, BundleUtils.createBundle(pairs));
                return;
            }
            case 14: {
                MyProfileFragment fragment = (MyProfileFragment) this.target;
                // getContext is null when the fragment is detached; then no dialog is shown.
                Context context = fragment.getContext();
                if (context != null) {
                    String title = fragment.getString(R.string.deleteAccount);
                    DialogExtensions.showConfirmDialog(context, title, fragment.getString(R.string.deleteMSG),
                            fragment.getString(R.string.yes), new MyProfileRefreshAction(fragment));
                }
                return;
            }
            case 15: {
                PauseResumeBottomSheetDialogFragment dialog = (PauseResumeBottomSheetDialogFragment) this.target;
                NavHostFragment.findNavController(dialog).navigateUp();
                return;
            }
            case 16: {
                RatingBottomSheetDialogFragment fragment = (RatingBottomSheetDialogFragment) this.target;
                // Launched without any input checks, on the sheet's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingSubmitCoroutine(fragment, null));
                return;
            }
            case 17: {
                ThanksFragment fragment = (ThanksFragment) this.target;
                // Pops homeFragment inclusively, so it and everything above it leave the stack;
                // the navigate call then puts a fresh home on top. Example: home, basket, thanks
                // becomes a single new home.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment, true);
                NavHostFragment.findNavController(fragment).navigate(R.id.homeFragment, null);
                return;
            }
            default: {
                _____DurationFragment fragment = (_____DurationFragment) this.target;
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Goes through the activity's back handling rather than the NavController, so
                    // any back behaviour the activity defines applies here.
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
