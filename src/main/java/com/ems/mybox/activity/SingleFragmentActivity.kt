/*
 * Hosts one WebView1Fragment that takes this activity's intent extras, such as pageTitle and
 * fragmentID, as its arguments.
 */
package com.ems.mybox.activity

import android.os.Bundle
import app.click.BaseActivity
import com.ems.mybox.R
import com.ems.mybox.fragments.WebView1Fragment

class SingleFragmentActivity : BaseActivity() {
    override val screenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the earlier fragment and a second add would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(R.id.containerFL, WebView1Fragment().apply {
                arguments = intent.extras
            })

            commit()
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
