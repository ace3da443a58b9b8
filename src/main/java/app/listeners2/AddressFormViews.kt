package app.listeners2

import android.view.View
import com.ems.mybox.fragments.AddressFragment

/** The view [id] of the address form, through the fragment's view cache; null when absent. */
internal fun AddressFragment.findCachedViewById(id: Int): View? = findViewCached(id)
