/*
 * A click listener that dispatches on kind to one of eleven handlers, casting the captured target
 * and data to the types that handler needs. Most handlers forward the click to an adapter callback
 * or navigate. Kind 6 validates calorie calculator input and computes BMI and a calorie range,
 * kind 7 advances the delivery date, and kind 9 launches an order log coroutine.
 */
package app.ui.adapter;

import app.dialog.DialogExtensions;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.listeners2.EditOrderLogsCoroutine;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.databinding.CalculatorBaseBinding;
import app.databinding.HomeBinding;
import app.databinding.MealPlanBinding;
import app.databinding.ProfileFormBaseBinding;
import app.databinding.SearchBinding;
import app.helpers.ViewUtils;

import com.ems.mybox.R;
import com.ems.mybox.fragments.CalortCalculatorFragment;
import com.ems.mybox.fragments.DeliveryMenuFragment;
import com.ems.mybox.fragments.HomeFragmentMainPlan;
import com.ems.mybox.fragments.MyPlansDetailsFragment;
import com.ems.mybox.fragments.SearchResultFragment;
import com.ems.mybox.model.DeliveryDatesItem;
import com.ems.mybox.model.PlanDetailsItem;
import com.ems.mybox.model.PlantypesItem;
import com.ems.mybox.model.ResponseDELIVERYMENU;
import com.ems.mybox.model.Restaurant;
import com.ems.mybox.model.SnacksItem;
import com.ems.mybox.model.SubDatesArrayItem;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object data;

   public MultiClickListener(Object target, Object data, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      // kind selects which captured click handler runs
      switch (this.kind) {
         case 0: {
            BasketAdapter adapter = (BasketAdapter) this.target;
            PlanDetailsItem order = (PlanDetailsItem) this.data;
            adapter.onBasketItemClick.invoke(order);
            return;
         }
         case 1: {
            DeliveryDatesAdapter adapter = (DeliveryDatesAdapter) this.target;
            SubDatesArrayItem item = (SubDatesArrayItem) this.data;
            adapter.getOnSubDateClick().invoke(item);
            // Every row is rebound after the callback runs, so any state the callback changed is
            // redrawn.
            adapter.notifyDataSetChanged();
            return;
         }
         case 2: {
            View itemView = (View) this.target;
            Restaurant restaurant = (Restaurant) this.data;
            try {
               // Opens the value from getFresh_desk_id as a URI with a view intent; any exception,
               // such as no app able to handle it, is printed and the click does nothing more.
               itemView.getContext()
                       .startActivity(new Intent("android.intent.action.VIEW", Uri.parse(restaurant.getFresh_desk_id())));
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 3: {
            MyPlanAdapter adapter = (MyPlanAdapter) this.target;
            PlanDetailsItem order = (PlanDetailsItem) this.data;
            Function1<PlanDetailsItem, ?> listener = adapter.onDetailsClick;
            // onDetailsClick may be null, in which case the click is ignored.
            if (listener != null) {
               listener.invoke(order);
            }
            return;
         }
         case 4: {
            PlanTypeAdapter adapter = (PlanTypeAdapter) this.target;
            PlantypesItem item = (PlantypesItem) this.data;
            // Clicking the selected plan type again clears the selection.
            if (!Objects.equals(adapter.selectedItem, item)) {
               adapter.selectedItem = item;
               Function1<PlantypesItem, ?> listener = adapter.onItemClick;
               if (listener != null) {
                  listener.invoke(item);
               }
            } else {
               adapter.selectedItem = null;
               Function1<PlantypesItem, ?> listener = adapter.onItemClick;
               if (listener != null) {
                  listener.invoke(null);
               }
            }
            // All rows are rebound so both the old and the new selection redraw.
            adapter.notifyDataSetChanged();
            return;
         }
         case 5: {
            SnackSelectionAdapter adapter = (SnackSelectionAdapter) this.target;
            SnacksItem item = (SnacksItem) this.data;
            Function1<SnacksItem, ?> listener = adapter.onSnackClick;
            if (listener != null) {
               // The null check runs only when a listener is set; with no listener, a null item
               // passes silently.
               Objects.requireNonNull(item);
               listener.invoke(item);
            }
            return;
         }
         case 6: {
            CalculatorBaseBinding binding = (CalculatorBaseBinding) this.target;
            CalortCalculatorFragment fragment = (CalortCalculatorFragment) this.data;
            try {
               // Validation runs in the order gender, weight, height, age, activity, and the first
               // failure shows its alert and stops; a spinner position of 0 counts as no activity
               // selected.
               if (!binding.maleCheckBox.isChecked() && !binding.femaleCheckBox.isChecked()) {
                  DialogExtensions.showFragmentAlertRes(fragment, R.string.please_select_gender);
               } else if (binding.weightEditText.getText().toString().length() == 0) {
                  DialogExtensions.showFragmentAlertRes(fragment, R.string.pleaseEnterWeight);
               } else if (binding.heightEditText.getText().toString().length() == 0) {
                  DialogExtensions.showFragmentAlertRes(fragment, R.string.pleaseEnterHeight);
               } else if (binding.ageEditText.getText().toString().length() == 0) {
                  DialogExtensions.showFragmentAlertRes(fragment, R.string.pleaseEnterAge);
               } else if (binding.spinner.getSelectedItemPosition() == 0) {
                  DialogExtensions.showFragmentAlertRes(fragment, R.string.pleaseselctactivitytype);
               } else {
                  double bmi = fragment.calculateBmi();
                  Log.d("bmi", String.valueOf(bmi));
                  int bmr = fragment.calculateBmr();
                  Log.d("BMR", String.valueOf(bmr));
                  String bmiState;
                  String recommendedCalories;
                  // The calorie range comes from BMR by BMI band: below 18.5 adds 500 to 1000,
                  // 18.5 to 25 inclusive keeps BMR, and above 25 subtracts 1000 to 500. For
                  // example, BMR 2000 with BMI 17 gives 2500 - 3000 Kcal, and with BMI 27 gives
                  // 1000 - 1500 Kcal.
                  if (bmi < 18.5) {
                     bmiState = fragment.getString(R.string.underWt);
                     recommendedCalories = (bmr + 500) + " - " + (bmr + 1000) + " Kcal";
                  } else if (bmi >= 18.5 && bmi <= 25.0) {
                     bmiState = fragment.getString(R.string.normalWt);
                     recommendedCalories = bmr + " Kcal";
                  } else if (bmi > 25.0 && bmi <= 30.0) {
                     bmiState = fragment.getString(R.string.overWt);
                     recommendedCalories = (bmr - 1000) + " - " + (bmr - 500) + " Kcal";
                  } else {
                     bmiState = fragment.getString(R.string.obese);
                     recommendedCalories = (bmr - 1000) + " - " + (bmr - 500) + " Kcal";
                  }
                  Bundle bundle = new Bundle();
                  // BMI is formatted with two decimals in English locale so the separator is a
                  // dot, e.g. 22.857 becomes 22.86.
                  bundle.putString("bmi", String.format(Locale.ENGLISH, "%.2f", bmi));
                  bundle.putString("bmiState", bmiState);
                  bundle.putString("recomendedCalory", recommendedCalories);
                  ViewUtils.hideKeyboardFromFragment(fragment);
                  NavHostFragment.findNavController(fragment).navigate(R.id.calortCalculatorResultFragment, bundle);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 7: {
            DeliveryMenuFragment fragment = (DeliveryMenuFragment) this.target;
            MealPlanBinding binding = (MealPlanBinding) this.data;
            DeliveryDatesAdapter datesAdapter = fragment.getAdapter();
            if (datesAdapter != null) {
               int selected = datesAdapter.selectedPosition;
               ResponseDELIVERYMENU deliveryMenu = fragment.getDeliveryMenu();
               // This stays -1 when the menu or its date list is missing, so no selected position
               // of -1 or more advances.
               int lastIndex = -1;
               if (deliveryMenu != null) {
                  List<DeliveryDatesItem> deliveryDates = deliveryMenu.getDeliveryDates();
                  if (deliveryDates != null) {
                     lastIndex = deliveryDates.size() - 1;
                  }
               }
               // Move to the next delivery date if there is one.
               if (selected < lastIndex) {
                  fragment.getAdapter().selectedPosition++;
                  fragment.getAdapter().notifyDataSetChanged();
                  binding.mealList.smoothScrollToPosition(0);
               }
               // Pagination is updated on every click that finds an adapter, whether or not the
               // date moved.
               fragment.updatePagination();
            }
            return;
         }
         case 8: {
            HomeFragmentMainPlan fragment = (HomeFragmentMainPlan) this.target;
            HomeBinding binding = (HomeBinding) this.data;
            // Marks search as opened on the fragment before leaving for the search results screen.
            fragment.searchOpened = true;
            ViewUtils.hideKeyboardFromView(binding.searchInput);
            NavHostFragment.findNavController(fragment).navigate(R.id.searchResultFragment, null);
            return;
         }
         case 9: {
            ProfileFormBaseBinding binding = (ProfileFormBaseBinding) this.target;
            MyPlansDetailsFragment fragment = (MyPlansDetailsFragment) this.data;
            binding.imageView2.setEnabled(true);
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditOrderLogsCoroutine(fragment, binding, null));
            return;
         }
         default: {
            // Reached by every kind not matched above, so kind 10 and any larger kind reset the
            // search.
            SearchBinding binding = (SearchBinding) this.target;
            SearchResultFragment fragment = (SearchResultFragment) this.data;
            binding.searchEditText.setText("");
            fragment.loadData(true);
            return;
         }
      }
   }
}
