/*
 * A click listener that runs one of six handlers chosen by kind, each casting the captured target
 * and data to the types it expects. Kind 0 forwards a basket order to the adapter callback, 1
 * writes filter selections back and leaves the screen, 2 and 4 dismiss an info dialog, 3 toggles
 * profile editing or validates and saves, and any other kind opens a user guide page. A kind
 * paired with the wrong target or data fails with a ClassCastException on click.
 */
package app.ui.adapter;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Pair;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.ems.mybox.R;
import com.ems.mybox.fragments.Filter2Fragment;
import com.ems.mybox.fragments.MyProfileFragment;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;
import com.ems.mybox.fragments.UserGuideMainFragment;
import com.ems.mybox.model.FilterGroupsItem;
import com.ems.mybox.model.FiltersItem;
import com.ems.mybox.model.PlanDetailsItem;

import java.util.Objects;

import app.bundle.BundleUtils;
import app.databinding.MainPageBinding;
import app.databinding.ProfileFieldsBinding;
import app.helpers.ViewUtils;
import app.listeners2.MyProfileUpdateCoroutine;
import app.listeners2.UGData;

public final class FragmentClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object data;

   public FragmentClickListener(Object target, Object data, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            BasketAdapter adapter = (BasketAdapter) this.target;
            PlanDetailsItem order = (PlanDetailsItem) this.data;
            adapter.onBasketItemClick.invoke(order);
            return;
         }
         case 1: {
            Filter2Fragment fragment = (Filter2Fragment) this.target;
            FilterAdapter adapter = (FilterAdapter) this.data;
            // Copy the checked states from the adapter into the filter items.
            Iterable<FiltersItem> filters = fragment.getFilterGroup().getFilters();
            if (filters != null) {
               int index = 0;
               for (FiltersItem filter : filters) {
                  // SparseBooleanArray returns false for an index it never stored, so filters past
                  // the adapter's recorded states end up unselected.
                  filter.setSelected(adapter.selectedStates.get(index));
                  index++;
               }
            }
            FilterGroupsItem filterGroup = fragment.getFilterGroup();
            SparseBooleanArray selectedStates = adapter.selectedStates;
            filterGroup.toString();
            Objects.toString(selectedStates);
            // This runs whether or not the group has filters, so the screen is always left.
            NavHostFragment.findNavController(fragment).navigateUp();
            return;
         }
         case 2: {
            MainPageBinding binding = (MainPageBinding) this.target;
            OnBackPressedCallback callback = (OnBackPressedCallback) this.data;
            binding.infoDialog.setVisibility(View.GONE);
            // Disabling the callback lets later back presses fall through to normal back handling
            // instead of being intercepted.
            callback.setEnabled(false);
            return;
         }
         case 3: {
            MyProfileFragment fragment = (MyProfileFragment) this.target;
            ProfileFieldsBinding binding = (ProfileFieldsBinding) this.data;
            // The same button both enters edit mode and saves: a click outside edit mode only
            // switches modes and relabels the button.
            if (fragment.editing) {
               ProfileFieldsBinding fields = fragment.getBinding();
               boolean valid = false;
               // Checks run in the order first name, last name, country, phone, email, and only
               // the first failing field gets an error; for example, an empty last name together
               // with a bad email flags only the last name.
               if (ViewUtils.isEmptyText(fields.firstName)) {
                  fields.firstNameTIL.setError(fragment.getString(R.string.pleaseEnterFirstname));
               } else if (ViewUtils.isEmptyText(fields.lastName)) {
                  fields.lastNameTIL.setError(fragment.getString(R.string.pleaseEnterLastname));
               } else if (ViewUtils.isEmptyText(fields.countryACTV)) {
                  // A single space puts the country field into its error state while the separate
                  // countryError view is shown.
                  fields.countryTIL.setError(" ");
                  fields.countryError.setVisibility(View.VISIBLE);
               } else if (!ViewUtils.isValidPhone(fields.phone)) {
                  fields.phoneTIL.setError(fragment.getString(R.string.plsEnterValidPhoneNumber));
               } else if (!ViewUtils.isValidEmail(fields.email)) {
                  fields.emailTIL.setError(fragment.getString(R.string.please_enter_a_valid_email));
               } else {
                  valid = true;
               }
               if (valid) {
                  ProfileFieldsBinding current = fragment.getBinding();
                  // The save runs in the fragment's lifecycle scope, so it is cancelled if that
                  // lifecycle is destroyed; editing is left true here.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyProfileUpdateCoroutine(fragment, current, null));
               }
            } else {
               fragment.editing = true;
               fragment.enableEditing();
               binding.editProfile.setText(R.string.save_profile);
            }
            return;
         }
         case 4: {
            RestaurantsFragment_NEW_NOT_COMPLETED fragment = (RestaurantsFragment_NEW_NOT_COMPLETED) this.target;
            OnBackPressedCallback callback = (OnBackPressedCallback) this.data;
            View infoDialog = fragment.getBinding().emptyState.infoRoot;
            infoDialog.setVisibility(View.GONE);
            callback.setEnabled(false);
            return;
         }
         default: {
            UserGuideMainFragment fragment = (UserGuideMainFragment) this.target;
            UGData ugData = (UGData) this.data;
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.userGuideSub, BundleUtils.createBundle(new Pair<>("UGData", ugData)));
            return;
         }
      }
   }
}
