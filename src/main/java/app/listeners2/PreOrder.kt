/*
 * Immutable record for one pre-order entry, with nullable string fields and an optional menu item.
 */
package app.listeners2

import com.ems.mybox.model.MenuItem

data class PreOrder(
    val date: String?,
    val id: String?,
    val quantity: String?,
    val menu_id: String?,
    val carb_id: String?,
    val portein_id: String?,
    val nameee: String?,
    val menuItem: MenuItem?
)
