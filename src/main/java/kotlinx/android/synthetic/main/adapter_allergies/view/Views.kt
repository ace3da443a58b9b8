package kotlinx.android.synthetic.main.adapter_allergies.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.ems.mybox.R

/**
 * The views of layout adapter_allergies that the adapters read through the import
 * kotlinx.android.synthetic.main.adapter_allergies.view.*, as the removed kotlin-android-extensions
 * plugin provided them: each is looked up by id on the view it is read from.
 */
val View.checkBox: AppCompatCheckBox get() = findViewById(R.id.checkBox)
