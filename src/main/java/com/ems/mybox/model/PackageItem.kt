/*
 * Pairs a package's menu list with a mutable chosen menu, unused flag and quantity.
 */
package com.ems.mybox.model

import java.util.ArrayList

data class PackageItem(val menus: ArrayList<MenuItem>,
                       var menuSelected: MenuItem? = null,
                       var unused:Boolean = false,
                       var qty:Int = 0)
