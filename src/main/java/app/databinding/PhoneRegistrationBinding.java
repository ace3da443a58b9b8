/*
 * Binds a registration form with country and phone inputs and three agreement rows into
 * AddressBinding's fourteen view fields. The constructor maps ids into a 16-slot array and casts
 * fourteen of them in the superclass's parameter order. It then tags the root with this binding
 * and schedules a first bind. The flag methods share mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneRegistrationBinding extends AddressBinding {
  /**
   * Nonzero at construction, so a bind is pending before invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  /**
   * Fifteen ids map to slots 1 to 15; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back,1);
    sViewsWithIds.put(R.id.hiTextView,2);
    sViewsWithIds.put(R.id.phoneLL,3);
    sViewsWithIds.put(R.id.countryTIL,4);
    sViewsWithIds.put(R.id.countryACTV,5);
    sViewsWithIds.put(R.id.phoneTIL,6);
    sViewsWithIds.put(R.id.phoneET,7);
    sViewsWithIds.put(R.id.countryError,8);
    sViewsWithIds.put(R.id.agreeTerms,9);
    sViewsWithIds.put(R.id.agreeTermsTextView,10);
    sViewsWithIds.put(R.id.agreePrivacy,11);
    sViewsWithIds.put(R.id.agreePrivacyTextView,12);
    sViewsWithIds.put(R.id.agreeAllergy,13);
    sViewsWithIds.put(R.id.agreeAllergyTextView,14);
    sViewsWithIds.put(R.id.register,15);
  }

  public PhoneRegistrationBinding(DataBindingComponent bindingComponent, View root) {
    // 16 slots: the highest mapped index, 15, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private PhoneRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments visit the agreeAllergy pair (13, 14) first, then agreePrivacy (11, 12), then
    // agreeTerms (9, 10); each pair is an ImageView and a TextView, so reordering would still
    // compile but would bind the wrong rows.
    super(bindingComponent, root
        ,(ImageView) bindings[13]
        ,(TextView) bindings[14]
        ,(ImageView) bindings[11]
        ,(TextView) bindings[12]
        ,(ImageView) bindings[9]
        ,(TextView) bindings[10]
        ,(TextInputEditText) bindings[5]
        ,(TextView) bindings[8]
        ,(TextInputLayout) bindings[4]
        ,(TextView) bindings[2]
        ,(TextInputEditText) bindings[7]
        ,(LinearLayout) bindings[3]
        ,(TextInputLayout) bindings[6]
        ,(AppCompatButton) bindings[15]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root after clearing slot 0's tag above.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Last step, so the first scheduled bind sees every field set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The bind runs later through the library, not inside this call.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No views are updated; the bind only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since nothing observable is registered.
    return false;
  }
}
