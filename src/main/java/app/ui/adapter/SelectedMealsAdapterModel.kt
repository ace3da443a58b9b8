/*
 * One SelectedMealsAdapter row; whichever field is set picks its view type.
 */
package app.ui.adapter

import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.SubDatesArrayItem

data class SelectedMealsAdapterModel(
    val date: SubDatesArrayItem? = null,
    val menu: MenuItem? = null,
    val isDivider: Boolean = false
)
