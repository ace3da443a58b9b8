package app.ui.adapter;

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
import app.listeners2.AppConstants;
import app.listeners2.BasketSummaryCoroutine;
import app.listeners2.DeliveryDatesCallback;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.FreshDeskLinkCoroutine;
import app.listeners2.ScrollIntoViewHandler;
import app.listeners2.TimeSlotSetupClickListener;

/* Shared click listener; kind selects a plan action, a dialog flow or a settings entry. */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * kind picks the branch in onClick, and first, second and third must have the types cast in
     * that branch. Kind 3 creates a kind 4 instance for the later button of its prompt.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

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
                RestaurantAdapter3 restaurantAdapter3 = (RestaurantAdapter3) second;
                Restaurant restaurant = (Restaurant) third;
                db.i_2.f(plansItem, "$plan");
                db.i_2.f((Object) restaurantAdapter3, "this$0");
                db.i_2.f((Object) restaurant, "$restaurant");
                // A plan whose busy_status matches "1" in this check is ignored.
                if (!db.i_2.b(plansItem.getBusy_status(), "1")) {
                    cb.p_2<Restaurant, PlansItem, sa.h_2> function2 = restaurantAdapter3.onPlanExtraAction;
                    // onPlanExtraAction may be null, in which case the click does nothing.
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
                db.i_2.f(plansItem2, "$plan");
                db.i_2.f((Object) restaurantAdapter, "this$0");
                db.i_2.f((Object) restaurant2, "$restaurant");
                if (!db.i_2.b(plansItem2.getBusy_status(), "1")) {
                    cb.p_2<Restaurant, PlansItem, sa.h_2> function22 = restaurantAdapter.onPlanExtraAction;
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
                db.n_2 dialogRef = (db.n_2) third;
                int noValue = BasketSummaryFragment.NO_VALUE;
                db.i_2.f(couponDialogBaseBinding, "$subBind");
                db.i_2.f((Object) basketSummaryFragment, "this$0");
                db.i_2.f((Object) dialogRef, "$alertDialog");
                // An empty coupon field shows an error and takes focus. No BasketSummaryCoroutine
                // is started.
                if (ViewUtils.isEmptyText(couponDialogBaseBinding.couponEditText)) {
                    couponDialogBaseBinding.couponEditText.setError(basketSummaryFragment.getString(R.string.enter_coupon_code));
                    couponDialogBaseBinding.couponEditText.requestFocus();
                    return;
                }
                lb.f_2.d(a0.b_2.c0(basketSummaryFragment), null, new BasketSummaryCoroutine(basketSummaryFragment, couponDialogBaseBinding, dialogRef, null), 3);
                return;
            case 3:
                DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) first;
                db.n_2 dialogRef2 = (db.n_2) second;
                db.n_2 dialogRef3 = (db.n_2) third;
                int defaultIndex = DateSelectionFragment.defaultIndex;
                db.i_2.f(dateSelectionFragment, "this$0");
                db.i_2.f((Object) dialogRef2, "$responseDeliveryDates");
                db.i_2.f((Object) dialogRef3, "$adptr");
                // Fixed or menu-less plans go straight on without the now/later/skip prompt
                if (db.i_2.b((Object) (dateSelectionFragment.getArguments() == null ? null : dateSelectionFragment.getArguments().getString("fixed_status")), (Object) "1")
                        || db.i_2.b((Object) (dateSelectionFragment.getArguments() == null ? null : dateSelectionFragment.getArguments().getString("no_menu_status")), (Object) "1")) {
                    // This path passes null for the two middle arguments and shows no prompt.
                    dateSelectionFragment.onDoneClick((ResponseDeliveryDates) dialogRef2.g, null, null, (DateAdapter) dialogRef3.g);
                    return;
                }
                DeliveryDatesCallback deliveryDatesCallback = new DeliveryDatesCallback(dateSelectionFragment, dialogRef2, dialogRef3);
                LayoutInflater from = LayoutInflater.from(dateSelectionFragment.requireContext());
                OnboardingPromptBinding onboardingPromptBinding = (OnboardingPromptBinding) DataBindingUtil.inflate(from, R.layout.now_later_skip_dialog, null, false);
                db.i_2.e(onboardingPromptBinding, "inflate(LayoutInflater.f\u2026eContext()), null, false)");
                Context requireContext = dateSelectionFragment.requireContext();
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(requireContext);
                builder.a.r = onboardingPromptBinding.q;
                Dialog promptDialog = builder.d();
                Window window = promptDialog.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                db.n_2 dialogRef4 = new db.n_2();
                TextView[] textViewArr = {onboardingPromptBinding.skipButton, onboardingPromptBinding.nowButton, onboardingPromptBinding.laterButton};
                for (int index = 0; index < 3; index++) {
                    textViewArr[index].setOnClickListener(new DialogDismissClickListener(dialogRef4, 1));
                }

                onboardingPromptBinding.closeButton.setOnClickListener(new ClickDispatcher2(promptDialog, 12));
                // Skip, now and later each get the prompt dialog and the same
                // DeliveryDatesCallback. Later uses kind 4 of this class, which dismisses the
                // prompt and opens the date dialog.
                onboardingPromptBinding.skipButton.setOnClickListener(new ActionClickListener(promptDialog, deliveryDatesCallback, 9));
                onboardingPromptBinding.nowButton.setOnClickListener(new ActionClickListener2(promptDialog, deliveryDatesCallback, 6));
                onboardingPromptBinding.laterButton.setOnClickListener(new DialogClickListener(promptDialog, dateSelectionFragment, deliveryDatesCallback, 4));
                return;
            case 4:
                f.n_2 previousDialog = (androidx.appcompat.app.b_2) first;
                AppConstants fragment = (AppConstants) second;
                cb.p_2 onOkClick = (cb.p_2) third;
                int appConstantsValue = AppConstants.value;
                db.i_2.f(fragment, "this$0");
                db.i_2.f((Object) onOkClick, "$onOkClick");
                // The prompt is dismissed before the date dialog is built, so the two are never
                // both shown.
                previousDialog.dismiss();
                LayoutInflater from2 = LayoutInflater.from(fragment.requireContext());
                int rootId = TimePickerBaseBinding.ROOT_ID;
                TimePickerBaseBinding b3 = (TimePickerBaseBinding) DataBindingUtil.inflate(from2, R.layout.now_later_dialog, null, false);
                db.i_2.e(b3, "inflate(LayoutInflater.f\u2026eContext()), null, false)");
                db.n_2 mRef = new db.n_2();
                db.n_2 mRef2 = new db.n_2();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                Calendar instance = Calendar.getInstance();
                // Only the weekday name follows the language flag. The day number and the stored
                // yyyy-MM-dd values always use Locale.ENGLISH, so they are formatted the same in
                // either language.
                if (AppPrefs.INSTANCE.getLanguageFlag()) {
                    language = new Locale("ar").getLanguage();
                } else {
                    language = Locale.ENGLISH.getLanguage();
                }
                // Next 31 days: display labels, yyyy-MM-dd values and timestamps
                int day = 0;
                // This builds 31 entries starting from today. The three lists stay index-aligned,
                // so entry 30 holds the label, date string and millis for 30 days after today.
                // instance.add(5, 1) moves the calendar on by one day.
                while (day < 31) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((Object) new SimpleDateFormat("d", Locale.ENGLISH).format(instance.getTime()));
                    sb.append(' ');
                    sb.append((Object) new SimpleDateFormat("EEEE", new Locale(language)).format(instance.getTime()));
                    arrayList.add(ViewUtils.wrapWithBidiMark(sb.toString()));
                    arrayList2.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(instance.getTime()));
                    arrayList3.add(Long.valueOf(instance.getTimeInMillis()));
                    instance.add(5, 1);
                    day++;
                }
                db.n_2 adapter = new db.n_2();
                RecyclerView recyclerView = b3.recyclerView;
                recyclerView.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The adapter gets only the labels. arrayList2 and arrayList3 go to the ok
                // handler, so an adapter index must also be valid in those lists.
                adapter.g = new DateAdapter(arrayList, new ScrollIntoViewHandler(linearLayoutManager, recyclerView));

                recyclerView.setAdapter((DateAdapter) adapter.g);
                ViewUtils.addDivider(recyclerView, R.drawable.digvider_7sdp);
                // Both icons share the same holder, layout manager and list, so they act on one
                // selection.
                b3.dateIcon.setOnClickListener(new SelectionClickListener(adapter, linearLayoutManager, recyclerView, 2));
                b3.timeIcon.setOnClickListener(new ViewClickListener(adapter, linearLayoutManager, recyclerView, 3));
                View view2 = b3.laterContentLayout;
                db.i_2.e(view2, "b3.laterContent");
                // In this dialog the later section and the ok button are shown, and okSpace is
                // removed.
                view2.setVisibility(View.VISIBLE);

                View view4 = b3.okButton;
                db.i_2.e(view4, "b3.ok");
                view4.setVisibility(View.VISIBLE);

                View view6 = b3.okSpace;
                db.i_2.e(view6, "b3.okSpace");
                view6.setVisibility(View.GONE);

                Context requireContext2 = fragment.requireContext();
                androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2(requireContext2);
                builder2.a.r = b3.q;
                androidx.appcompat.app.b_2 dialog = builder2.d();

                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                b3.closeButton.setOnClickListener(new MultiClickListener(dialog, 6));

                // mRef and mRef2 start empty here. The ok handler gets the date lists, binding,
                // dialog and onOkClick.
                b3.okButton.setOnClickListener(new TimeSlotSetupClickListener(mRef, arrayList2, adapter, mRef2, arrayList3, b3, fragment, dialog, onOkClick));
                return;
            default:
                sa.d_2 pair = (sa.d_2) first;
                SettingsAndInfoFragment fragment2 = (SettingsAndInfoFragment) second;
                db.n_2 dialogRef6 = (db.n_2) third;
                int initialState = SettingsAndInfoFragment.INITIAL_STATE;
                db.i_2.f(pair, "$it");
                db.i_2.f((Object) fragment2, "this$0");
                db.i_2.f((Object) dialogRef6, "$fresh_desk_tag");
                // pair.g is read as a Number holding a string resource id. Ids that match no
                // branch do nothing.
                int intValue = ((Number) pair.g).intValue();
                if (intValue == R.string.about_us) {
                    c1.i_2 navController = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr = new sa.d_2[1];
                    // pageTitle carries the resource id itself, not the resolved text.
                    pairArr[0] = new sa.d_2("pageTitle", pair.g);
                    navController.l(R.id.WebViewCommonFragment1, n7.a_2.p(pairArr));
                } else if (intValue == R.string.become_a_seller) {
                    c1.i_2 navController2 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr2 = new sa.d_2[1];
                    pairArr2[0] = new sa.d_2("pageTitle", pair.g);
                    navController2.l(R.id.becomeASellerFragment, n7.a_2.p(pairArr2));
                } else if (intValue == R.string.change_password) {
                    a0.b_2.V(fragment2).l(R.id.changePasswordFragment, null);
                } else if (intValue == R.string.chat_with_MyBox) {
                    lb.f_2.d(a0.b_2.c0(fragment2), null, new FreshDeskLinkCoroutine(dialogRef6, fragment2, null), 3);
                } else if (intValue == R.string.cookie_policies) {
                    c1.i_2 navController3 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr3 = new sa.d_2[1];
                    pairArr3[0] = new sa.d_2("pageTitle", pair.g);
                    navController3.l(R.id.WebViewCommonFragment1, n7.a_2.p(pairArr3));
                } else if (intValue == R.string.delivery_area_) {
                    c1.i_2 navController4 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr4 = new sa.d_2[1];
                    // Delivery area gets back.isVisible set to true instead of a pageTitle.
                    pairArr4[0] = new sa.d_2("back.isVisible", Boolean.valueOf(true));
                    navController4.l(R.id.DeliveryAreaFragment, n7.a_2.p(pairArr4));
                } else if (intValue == R.string.delivery_policy) {
                    c1.i_2 navController5 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr5 = new sa.d_2[1];
                    pairArr5[0] = new sa.d_2("pageTitle", pair.g);
                    navController5.l(R.id.WebViewCommonFragment1, n7.a_2.p(pairArr5));
                } else if (intValue == R.string.email_us) {
                    a0.b_2.V(fragment2).l(R.id.contactUsFragment, null);
                } else if (intValue == R.string.myAccount) {
                    a0.b_2.V(fragment2).l(R.id.myProfileFragment, null);
                } else if (intValue == R.string.my_address) {
                    a0.b_2.V(fragment2).l(R.id.myAddressFragment, null);
                } else if (intValue == R.string.privacy_policy) {
                    c1.i_2 navController6 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr6 = new sa.d_2[1];
                    pairArr6[0] = new sa.d_2("pageTitle", pair.g);
                    navController6.l(R.id.WebViewCommonFragment1, n7.a_2.p(pairArr6));
                } else if (intValue == R.string.terms_and_policy) {
                    c1.i_2 navController7 = a0.b_2.V(fragment2);
                    sa.d_2[] pairArr7 = new sa.d_2[1];
                    pairArr7[0] = new sa.d_2("pageTitle", pair.g);
                    navController7.l(R.id.WebViewCommonFragment1, n7.a_2.p(pairArr7));
                } else if (intValue == R.string.userGuide) {
                    androidx.fragment.app.p_2 requireActivity = fragment2.requireActivity();
                    // The user guide opens as a separate activity with fromSettings set to true.
                    fragment2.startActivity(new Intent(requireActivity, UserGuideActivity.class).putExtra("fromSettings", true));
                }
                return;
        }
    }
}
