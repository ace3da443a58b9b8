/*
 * Shows the maintenance message held in VersionHelper and keeps VersionHelper's showing flag true
 * only while the screen is resumed.
 */
package com.ems.mybox.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import com.ems.mybox.R
import com.ems.mybox.model.VersionHelper
import app.databinding.LinearTextBaseBinding

class MaintenanceActivity : BaseActivity(){
    lateinit var binding: LinearTextBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance)
        binding.txtAddress.text = VersionHelper.MAINTENANCE

    }

    override fun onPause() {
        super.onPause()
        VersionHelper.MAINTANACE_PAGE_IS_SHOWING = false
    }

    override fun onResume() {
        super.onResume()
        VersionHelper.MAINTANACE_PAGE_IS_SHOWING = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // in place.
        moveTaskToBack(true)
    }

    override val screenName: String  = "Maintenance"
}
