package app.listeners2

import android.content.Intent
import android.net.Uri
import com.ems.mybox.fragments.MyPlansFragment

/** Calls [phone] from the plans screen; it runs once the CALL_PHONE permission is granted. */
class DialPhoneAction(private val phone: String, private val fragment: MyPlansFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }
}
