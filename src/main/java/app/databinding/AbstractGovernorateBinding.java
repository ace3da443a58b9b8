/*
 * Abstract binding that holds three included field bindings as public final fields, which the
 * concrete subclass supplies from its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGovernorateBinding extends ViewDataBinding {

    public AbstractGovernorateBinding(Object _bindingComponent, View _root
     , AutoCompleteFieldBinding firstChooser, AutoCompleteFieldBinding secondChooser, AutoCompleteFieldBinding thirdChooser) {
        // The 3 goes to ViewDataBinding as its count of locally observed fields.
        super(_bindingComponent,  _root, 3);    
        this.firstChooser = firstChooser;
        this.secondChooser = secondChooser;
        this.thirdChooser = thirdChooser;
    }

    public final AutoCompleteFieldBinding firstChooser;
    public final AutoCompleteFieldBinding secondChooser;
    public final AutoCompleteFieldBinding thirdChooser;

}
