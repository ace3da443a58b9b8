/*
 * Handles a click by switching on kind and casting the three captured objects to what that branch
 * needs. Kinds 0 and 1 forward a restaurant and plan to optional adapter callbacks unless the plan
 * is busy. Kind 2 validates a coupon field before launching a coroutine. Kind 3 either finishes
 * date selection directly or shows a now/later/skip prompt whose later button builds another
 * instance with kind 4. Kind 4 opens a 31-day date list dialog. The default kind maps a settings
 * entry's string id to a navigation target, a coroutine or an activity.
 */
package app.ui.adapter;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.Pair;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;
import androidx.core.os.BundleKt;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;
import com.ems.mybox.activity.UserGuideActivity;
import com.ems.mybox.fragments.BasketSummaryFragment;
import com.ems.mybox.fragments.DateSelectionFragment;
import com.ems.mybox.fragments.SettingsAndInfoFragment;
import com.ems.mybox.model.PlansItem;
import com.ems.mybox.model.ResponseDeliveryDates;
import com.ems.mybox.model.Restaurant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.click.ClickDispatcher2;
import app.click.MultiClickListener;
import app.databinding.CouponDialogBaseBinding;
import app.databinding.OnboardingPromptBinding;
import app.databinding.TimePickerBaseBinding;
import app.helpers.AppPrefs;
import app.helpers.ViewUtils;
import app.listeners2.BasketSummaryCoroutine;
import app.listeners2.DeliveryDatesCallback;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.FreshDeskLinkCoroutine;
import app.listeners2.ScrollIntoViewHandler;
import app.listeners2.TimeSlotSetupClickListener;

/* Shared click listener; kind selects a plan action, a dialog flow or a settings entry. */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Branch selector read in onClick; values above 4 take the settings branch, so callers must
     * pass objects matching the casts of the chosen branch.
     */
    public final int kind;
    /**
     * Untyped captured values interpreted per kind, e.g. coupon binding, fragment and dialog ref
     * for kind 2, or prompt dialog, fragment and callback for kind 4.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores its arguments unchecked; mismatched types only fail as a ClassCastException when
     * clicked.
     */
    public DialogClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        String language;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PlansItem plansItem = (PlansItem) first;
                PlansAdapter restaurantAdapter3 = (PlansAdapter) second;
                Restaurant restaurant = (Restaurant) third;
                // Kotlin null checks on the captured values throw at click time if any is null.
                Intrinsics.checkNotNullParameter(plansItem, "$plan");
                Intrinsics.checkNotNullParameter((Object) restaurantAdapter3, "this$0");
                Intrinsics.checkNotNullParameter((Object) restaurant, "$restaurant");
                // Busy plans (status "1") ignore the click; a null status counts as not busy.
                if (!Intrinsics.areEqual(plansItem.getBusy_status(), "1")) {
                    // The callback is nullable; when unset the click does nothing.
                    Function2<Restaurant, PlansItem, Unit> function2 = restaurantAdapter3.onViewDishesClick;
                    if (function2 != null) {
                        function2.invoke(restaurant, plansItem);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PlansItem plansItem2 = (PlansItem) first;
                RestaurantAdapter restaurantAdapter = (RestaurantAdapter) second;
                Restaurant restaurant2 = (Restaurant) third;
                Intrinsics.checkNotNullParameter(plansItem2, "$plan");
                Intrinsics.checkNotNullParameter((Object) restaurantAdapter, "this$0");
                Intrinsics.checkNotNullParameter((Object) restaurant2, "$restaurant");
                if (!Intrinsics.areEqual(plansItem2.getBusy_status(), "1")) {
                    // Same busy-status rule as kind 0, reporting to the restaurant adapter's
                    // onPlanDetails instead.
                    Function2<Restaurant, PlansItem, Unit> function22 = restaurantAdapter.onPlanDetails;
                    if (function22 != null) {
                        function22.invoke(restaurant2, plansItem2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CouponDialogBaseBinding couponDialogBaseBinding = (CouponDialogBaseBinding) first;
                BasketSummaryFragment basketSummaryFragment = (BasketSummaryFragment) second;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) third;
                int noValue = BasketSummaryFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(couponDialogBaseBinding, "$subBind");
                Intrinsics.checkNotNullParameter((Object) basketSummaryFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) dialogRef, "$alertDialog");
                // An empty coupon field sets an inline error from string resources and focuses the
                // field, and no request is started.
                if (ViewUtils.isEmptyText(couponDialogBaseBinding.couponEditText)) {
                    couponDialogBaseBinding.couponEditText.setError(basketSummaryFragment.getString(R.string.enter_coupon_code));
                    couponDialogBaseBinding.couponEditText.requestFocus();
                    return;
                }
                // The coroutine runs in the fragment's lifecycle scope and so is cancelled when
                // that lifecycle is destroyed; it receives the binding and the dialog ref so it
                // can read the code and reach the dialog.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(basketSummaryFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BasketSummaryCoroutine(basketSummaryFragment, couponDialogBaseBinding, dialogRef, null));
                return;
            case 3:
                DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) first;
                Ref.ObjectRef dialogRef2 = (Ref.ObjectRef) second;
                Ref.ObjectRef dialogRef3 = (Ref.ObjectRef) third;
                int defaultIndex = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dateSelectionFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) dialogRef2, "$responseDeliveryDates");
                Intrinsics.checkNotNullParameter((Object) dialogRef3, "$adptr");
                // Fixed or menu-less plans go straight on without the now/later/skip prompt
                if (Intrinsics.areEqual((Object) (dateSelectionFragment.getArguments() == null ? null : dateSelectionFragment.getArguments().getString("fixed_status")), (Object) "1")
                        || Intrinsics.areEqual((Object) (dateSelectionFragment.getArguments() == null ? null : dateSelectionFragment.getArguments().getString("no_menu_status")), (Object) "1")) {
                    // The direct path passes null for the two middle arguments of onDoneClick,
                    // along with the delivery dates and adapter held in the refs.
                    dateSelectionFragment.onDoneClick((ResponseDeliveryDates) dialogRef2.element, null, null, (DateSelectionAdapter) dialogRef3.element);
                    return;
                }
                // Callback shared by the skip, now and later buttons, built from the fragment and
                // the two refs so each choice can act on the same delivery dates and adapter.
                DeliveryDatesCallback deliveryDatesCallback = new DeliveryDatesCallback(dateSelectionFragment, dialogRef2, dialogRef3);
                LayoutInflater from = LayoutInflater.from(dateSelectionFragment.requireContext());
                OnboardingPromptBinding onboardingPromptBinding = (OnboardingPromptBinding) DataBindingUtil.inflate(from, R.layout.now_later_skip_dialog, null, false);
                Intrinsics.checkNotNullExpressionValue(onboardingPromptBinding, "inflate(LayoutInflater.f\u2026eContext()), null, false)");
                Context requireContext = dateSelectionFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                builder.setView(onboardingPromptBinding.getRoot());
                Dialog promptDialog = builder.show();
                Window window = promptDialog.getWindow();
                if (window != null) {
                    // A ColorDrawable of 0 is fully transparent, letting the inflated layout's own
                    // shape show instead of the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Ref.ObjectRef dialogRef4 = new Ref.ObjectRef();
                TextView[] textViewArr = {onboardingPromptBinding.skipButton, onboardingPromptBinding.nowButton, onboardingPromptBinding.laterButton};
                for (int index = 0; index < 3; index++) {
                    textViewArr[index].setOnClickListener(new DialogDismissClickListener(dialogRef4, 1));
                }

                // Close, skip, now and later each get their own listener, and each is given the
                // prompt dialog so it can act on it.
                onboardingPromptBinding.closeButton.setOnClickListener(new ClickDispatcher2(promptDialog, 12));
                onboardingPromptBinding.skipButton.setOnClickListener(new ActionClickListener(promptDialog, deliveryDatesCallback, 9));
                onboardingPromptBinding.nowButton.setOnClickListener(new ActionClickListener2(promptDialog, deliveryDatesCallback, 6));
                // Later reuses this class with kind 4; the callback passed as third must therefore
                // be a Function2, as that branch casts it.
                onboardingPromptBinding.laterButton.setOnClickListener(new DialogClickListener(promptDialog, dateSelectionFragment, deliveryDatesCallback, 4));
                return;
            case 4:
                AlertDialog previousDialog = (AlertDialog) first;
                DateSelectionFragment fragment = (DateSelectionFragment) second;
                Function2 onOkClick = (Function2) third;
                int appConstantsValue = DateSelectionFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter((Object) onOkClick, "$onOkClick");
                // The now/later/skip prompt is dismissed before the date dialog opens so the two
                // are never shown together.
                previousDialog.dismiss();
                LayoutInflater from2 = LayoutInflater.from(fragment.requireContext());
                int rootId = TimePickerBaseBinding.ROOT_ID;
                TimePickerBaseBinding b3 = (TimePickerBaseBinding) DataBindingUtil.inflate(from2, R.layout.now_later_dialog, null, false);
                Intrinsics.checkNotNullExpressionValue(b3, "inflate(LayoutInflater.f\u2026eContext()), null, false)");
                Ref.ObjectRef mRef = new Ref.ObjectRef();
                Ref.ObjectRef mRef2 = new Ref.ObjectRef();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                Calendar instance = Calendar.getInstance();
                // The language flag picks Arabic or English for the weekday names only; day
                // numbers and the stored date values always use English formatting.
                if (AppPrefs.INSTANCE.getLanguageFlag()) {
                    language = new Locale("ar").getLanguage();
                } else {
                    language = Locale.ENGLISH.getLanguage();
                }
                // Next 31 days: display labels, yyyy-MM-dd values and timestamps
                int day = 0;
                // The three lists stay index-aligned: entry i in each describes the same day,
                // starting with today at i = 0 and ending 30 days later at i = 30, so an adapter
                // position picks the matching value and timestamp.
                while (day < 31) {
                    StringBuilder sb = new StringBuilder();
                    // Each label is the day number, a space, then the full weekday name, e.g. "5
                    // Monday", before being passed through ViewUtils.wrapWithBidiMark.
                    sb.append((Object) new SimpleDateFormat("d", Locale.ENGLISH).format(instance.getTime()));
                    sb.append(' ');
                    sb.append((Object) new SimpleDateFormat("EEEE", new Locale(language)).format(instance.getTime()));
                    arrayList.add(ViewUtils.wrapWithBidiMark(sb.toString()));
                    arrayList2.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime()));
                    arrayList3.add(Long.valueOf(instance.getTimeInMillis()));
                    // Calendar field 5 is DAY_OF_MONTH; adding 1 rolls over month and year ends,
                    // so the 31 entries are consecutive days.
                    instance.add(5, 1);
                    day++;
                }
                // The adapter is kept in a Ref so the icon listeners and the OK listener, all
                // given this same ref, act on the single adapter instance.
                Ref.ObjectRef adapter = new Ref.ObjectRef();
                RecyclerView recyclerView = b3.recyclerView;
                recyclerView.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                // The adapter shows only the display labels; it also receives a
                // ScrollIntoViewHandler built from this list's layout manager and view.
                adapter.element = new DateSelectionAdapter(arrayList, new ScrollIntoViewHandler(linearLayoutManager, recyclerView));

                recyclerView.setAdapter((DateSelectionAdapter) adapter.element);
                ViewUtils.addDivider(recyclerView, R.drawable.digvider_7sdp);
                // The date and time icons share the adapter ref, layout manager and list, each
                // through its own listener class and kind.
                b3.dateIcon.setOnClickListener(new SelectionClickListener(adapter, linearLayoutManager, recyclerView, 2));
                b3.timeIcon.setOnClickListener(new ViewClickListener(adapter, linearLayoutManager, recyclerView, 3));
                View view2 = b3.laterContentLayout;
                Intrinsics.checkNotNullExpressionValue(view2, "b3.laterContent");
                // In this dialog the later content and the OK button are shown while the OK spacer
                // is removed from layout.
                view2.setVisibility(View.VISIBLE);

                View view4 = b3.okButton;
                Intrinsics.checkNotNullExpressionValue(view4, "b3.ok");
                view4.setVisibility(View.VISIBLE);

                View view6 = b3.okSpace;
                Intrinsics.checkNotNullExpressionValue(view6, "b3.okSpace");
                view6.setVisibility(View.GONE);

                Context requireContext2 = fragment.requireContext();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(requireContext2);
                builder2.setView(b3.getRoot());
                AlertDialog dialog = builder2.show();

                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // Transparent window background, as for the prompt dialog.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                b3.closeButton.setOnClickListener(new MultiClickListener(dialog, 6));

                // The OK listener gets the value and timestamp lists, the adapter ref, two fresh
                // empty refs, the binding, fragment, dialog and the onOkClick callback.
                b3.okButton.setOnClickListener(new TimeSlotSetupClickListener(mRef, arrayList2, adapter, mRef2, arrayList3, b3, fragment, dialog, onOkClick));
                return;
            default:
                Pair pair = (Pair) first;
                SettingsAndInfoFragment fragment2 = (SettingsAndInfoFragment) second;
                Ref.ObjectRef dialogRef6 = (Ref.ObjectRef) third;
                int initialState = SettingsAndInfoFragment.INITIAL_STATE;
                // Settings branch: the pair carries the tapped entry, and the ref carries the
                // value the chat coroutine uses.
                Intrinsics.checkNotNullParameter(pair, "$it");
                Intrinsics.checkNotNullParameter((Object) fragment2, "this$0");
                Intrinsics.checkNotNullParameter((Object) dialogRef6, "$fresh_desk_tag");
                // pair.getFirst() is read as a Number holding a string resource id. Ids that match no
                // branch do nothing.
                int intValue = ((Number) pair.getFirst()).intValue();
                if (intValue == R.string.about_us) {
                    NavController navController = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr = new Pair[1];
                    // Web-view pages receive the entry's string resource id as "pageTitle"; about
                    // us, cookies, delivery, privacy and terms all open the same destination and
                    // differ only by this id.
                    pairArr[0] = new Pair("pageTitle", pair.getFirst());
                    navController.navigate(R.id.WebViewCommonFragment1, BundleKt.bundleOf(pairArr));
                } else if (intValue == R.string.become_a_seller) {
                    NavController navController2 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr2 = new Pair[1];
                    pairArr2[0] = new Pair("pageTitle", pair.getFirst());
                    navController2.navigate(R.id.becomeASellerFragment, BundleKt.bundleOf(pairArr2));
                } else if (intValue == R.string.change_password) {
                    NavHostFragment.findNavController(fragment2).navigate(R.id.changePasswordFragment, null);
                } else if (intValue == R.string.chat_with_MyBox) {
                    // Chat launches a coroutine in the fragment's lifecycle scope with the ref and
                    // fragment instead of navigating directly.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreshDeskLinkCoroutine(dialogRef6, fragment2, null));
                } else if (intValue == R.string.cookie_policies) {
                    NavController navController3 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr3 = new Pair[1];
                    pairArr3[0] = new Pair("pageTitle", pair.getFirst());
                    navController3.navigate(R.id.WebViewCommonFragment1, BundleKt.bundleOf(pairArr3));
                } else if (intValue == R.string.delivery_area_) {
                    NavController navController4 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr4 = new Pair[1];
                    // The delivery area screen is told to show its back control rather than given
                    // a title.
                    pairArr4[0] = new Pair("back.isVisible", Boolean.valueOf(true));
                    navController4.navigate(R.id.DeliveryAreaFragment, BundleKt.bundleOf(pairArr4));
                } else if (intValue == R.string.delivery_policy) {
                    NavController navController5 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr5 = new Pair[1];
                    pairArr5[0] = new Pair("pageTitle", pair.getFirst());
                    navController5.navigate(R.id.WebViewCommonFragment1, BundleKt.bundleOf(pairArr5));
                } else if (intValue == R.string.email_us) {
                    NavHostFragment.findNavController(fragment2).navigate(R.id.contactUsFragment, null);
                } else if (intValue == R.string.myAccount) {
                    NavHostFragment.findNavController(fragment2).navigate(R.id.myProfileFragment, null);
                } else if (intValue == R.string.my_address) {
                    NavHostFragment.findNavController(fragment2).navigate(R.id.myAddressFragment, null);
                } else if (intValue == R.string.privacy_policy) {
                    NavController navController6 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr6 = new Pair[1];
                    pairArr6[0] = new Pair("pageTitle", pair.getFirst());
                    navController6.navigate(R.id.WebViewCommonFragment1, BundleKt.bundleOf(pairArr6));
                } else if (intValue == R.string.terms_and_policy) {
                    NavController navController7 = NavHostFragment.findNavController(fragment2);
                    Pair[] pairArr7 = new Pair[1];
                    pairArr7[0] = new Pair("pageTitle", pair.getFirst());
                    navController7.navigate(R.id.WebViewCommonFragment1, BundleKt.bundleOf(pairArr7));
                } else if (intValue == R.string.userGuide) {
                    FragmentActivity requireActivity = fragment2.requireActivity();
                    // The user guide opens as a separate activity, flagged with fromSettings true.
                    fragment2.startActivity(new Intent(requireActivity, UserGuideActivity.class).putExtra("fromSettings", true));
                }
                return;
        }
    }
}
