/*
 * Exposes the Arabic and English text views, their container and a next button, all received
 * through the constructor. Unlike most bindings here, it has no inflate helper and no constant.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageSelectionBinding extends ViewDataBinding {

    public final TextView arabicText;
    public final LinearLayout languageContainer;
    public final TextView englishText;
    public final AppCompatButton nextButton;

    /**
     * Arguments arrive as Arabic, container, English, next, which is not the order the fields are
     * declared in.
     */
    public LanguageSelectionBinding(Object obj, View view, TextView arabic, LinearLayout languages,
                                       TextView english, AppCompatButton next) {
        super(obj, view, 0);
        this.arabicText = arabic;
        this.languageContainer = languages;
        this.englishText = english;
        this.nextButton = next;
    }

}
