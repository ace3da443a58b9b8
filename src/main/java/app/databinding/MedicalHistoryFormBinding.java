/*
 * Holds typed references to a form's inputs: a pregnancy checkbox with a month field, five
 * free-text fields, three lists, a continue button and a plain view used as a click overlay. A
 * concrete subclass supplies them through the constructor in a fixed order. inflate has the
 * library build that subclass from the fragment_medical layout. With no variables declared,
 * reading and writing these views is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class MedicalHistoryFormBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBoxPregnant;
    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    public final View clickOverlay;
    public final AppCompatButton continueButton;
    public final EditText editTextAllergy;
    public final EditText editTextDislikes;
    public final EditText editTextMedication;
    public final EditText editTextOthers;
    public final EditText editTextSurgery;
    public final EditText pregnancyMonth;
    public final RecyclerView recyclerViewMedicalHistory;
    public final RecyclerView recyclerViewMedicalHistoryRole;
    public final RecyclerView recyclerViewWomenHealth;

    /**
     * Order is checkbox, overlay, button, the six edit texts, then the three lists. Most
     * parameters share a type, so a swapped argument still compiles and binds the wrong field.
     */
    public MedicalHistoryFormBinding(Object obj, View view, AppCompatCheckBox cbCheckBoxPregnant, View vClickOverlay,
                                        AppCompatButton btnContinueButton, EditText etEditTextAllergy, EditText etEditTextDislikes,
                                        EditText etEditTextMedication, EditText etEditTextOthers, EditText etEditTextSurgery,
                                        EditText etPregnancyMonth, RecyclerView rvRecyclerViewMedicalHistory,
                                        RecyclerView rvRecyclerViewMedicalHistoryRole, RecyclerView rvRecyclerViewWomenHealth) {
        // Zero observed local fields; onFieldChange in the subclass never reacts.
        super(obj, view, 0);
        this.checkBoxPregnant = cbCheckBoxPregnant;
        this.clickOverlay = vClickOverlay;
        this.continueButton = btnContinueButton;
        this.editTextAllergy = etEditTextAllergy;
        this.editTextDislikes = etEditTextDislikes;
        this.editTextMedication = etEditTextMedication;
        this.editTextOthers = etEditTextOthers;
        this.editTextSurgery = etEditTextSurgery;
        this.pregnancyMonth = etPregnancyMonth;
        this.recyclerViewMedicalHistory = rvRecyclerViewMedicalHistory;
        this.recyclerViewMedicalHistoryRole = rvRecyclerViewMedicalHistoryRole;
        this.recyclerViewWomenHealth = rvRecyclerViewWomenHealth;
    }

    public static final int NONE = 0;

    public static MedicalHistoryFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the binding from the fragment_medical layout resource.
        return ViewDataBinding.<MedicalHistoryFormBinding>inflateInternal(inflater, R.layout.fragment_medical, root, attachToRoot, null);
    }
}
