/*
 * Holds the seven views of the form in R.layout.fragment_calory_calculator as final public fields:
 * three EditTexts, two checkboxes, a spinner and a button, so screens can reach them without
 * findViewById. A concrete subclass such as CalculatorScreenBinding looks the views up and passes
 * them to the constructor. inflate is the entry point: it inflates the layout, and the data
 * binding library builds the concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.ems.mybox.R;

public abstract class CalculatorBaseBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final EditText ageEditText;

    public final AppCompatButton calculateButton;

    public final AppCompatCheckBox femaleCheckBox;

    public final EditText heightEditText;

    public final AppCompatCheckBox maleCheckBox;

    public final Spinner spinner;

    public final EditText weightEditText;

    public CalculatorBaseBinding(Object component, View root, EditText ageEditText, AppCompatButton calculateButton, AppCompatCheckBox femaleCheckBox, EditText heightEditText, AppCompatCheckBox maleCheckBox, Spinner spinner, EditText weightEditText) {
        // The 0 is the library's count of observed local fields; this binding watches none.
        super(component, root, 0);
        this.ageEditText = ageEditText;
        this.calculateButton = calculateButton;
        this.femaleCheckBox = femaleCheckBox;
        this.heightEditText = heightEditText;
        this.maleCheckBox = maleCheckBox;
        this.spinner = spinner;
        this.weightEditText = weightEditText;
    }

    /**
     * Inflates with no binding component. When attachToRoot is true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    public static CalculatorBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CalculatorBaseBinding>inflateInternal(inflater, R.layout.fragment_calory_calculator, root, attachToRoot, null);
    }
}
