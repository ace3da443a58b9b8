/*
 * Abstract binding for the address map layout. It stores the search views as public final fields
 * and has a static inflate() that builds the binding from R.layout.fragment_address_map. Four of
 * the fields are second names for objects already held by other fields, so either name reaches the
 * same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ems.mybox.R;

public abstract class AbstractLocationSearchBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractLocationSearchBinding(Object _bindingComponent, View _root
     , Spinner spinner, View separator, ImageView myLocationButton, AppCompatButton nextButton, RecyclerView suggestionList, EditText searchEditText, LinearLayout searchLayout, ImageView searchResetButton) {
        // Zero observed fields are passed, so the base class watches no observable data for this
        // layout.
        super(_bindingComponent,  _root, 0);    
        this.spinner = spinner;
        this.separator = separator;
        this.myLocationButton = myLocationButton;
        this.nextButton = nextButton;
        this.suggestionList = suggestionList;
        this.searchEditText = searchEditText;
        this.searchLayout = searchLayout;
        this.searchResetButton = searchResetButton;
        // These four assignments reuse constructor arguments: addressSpinner is the same Spinner
        // as spinner, recyclerView the same as suggestionList, addressInput the same as
        // searchEditText, and confirmButton the same as nextButton.
        this.addressSpinner = spinner;
        this.recyclerView = suggestionList;
        this.addressInput = searchEditText;
        this.confirmButton = nextButton;
    }

    public final Spinner spinner;
    public final View separator;
    public final ImageView myLocationButton;
    public final AppCompatButton nextButton;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final EditText searchEditText;
    public final LinearLayout searchLayout;
    public final ImageView searchResetButton;
    /** The screens' names for spinner and suggestionList. */
    public final Spinner addressSpinner;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** The saved-address picker's names for searchEditText and nextButton. */
    public final EditText addressInput;
    public final AppCompatButton confirmButton;

    /**
     * Inflates the layout under root with a null binding component, attaching it to root only when
     * attachToRoot is true.
     */
    public static AbstractLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractLocationSearchBinding>inflateInternal(inflater, R.layout.fragment_address_map, root, attachToRoot, null);
    }
}
