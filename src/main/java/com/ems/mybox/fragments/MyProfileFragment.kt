package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.click.ClickActionListener
import app.databinding.ProfileFieldsBinding
import app.helpers.AppPrefs
import app.helpers.setEditTextEnabled
import app.listeners2.BaseScreenFragment2
import app.listeners2.profileLoad
import app.ui.adapter.FragmentClickListener
import com.ems.mybox.R
import kotlinx.coroutines.launch

/**
 * The customer's profile: name, phone and email, read-only until the edit button is pressed; the
 * same button then saves. Delete account asks first.
 */
class MyProfileFragment : BaseScreenFragment2() {

    lateinit var binding: ProfileFieldsBinding

    /** True while the fields are open for editing. */
    @JvmField
    var editing = false

    /** [editing], as the save step names it. */
    var isEditing: Boolean
        get() = editing
        set(value) {
            editing = value
        }

    override fun getScreenName(): String = "My Profile"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshProfile()
        updateEditState()
        binding.editProfile.setOnClickListener(FragmentClickListener(this, binding, 3))
        binding.deleteAccount.setOnClickListener(ClickActionListener(this, 14))
        lifecycleScope.launch { profileLoad(this@MyProfileFragment) }
    }

    /** Fills the fields from the stored user. */
    fun refreshProfile() {
        val user = AppPrefs.user ?: return
        binding.firstName.setText(user.customerName)
        binding.lastName.setText(user.lastname)
        binding.countryACTV.setText(user.phonecode?.let { if (it.startsWith("+")) it else "+$it" })
        binding.phone.setText(user.mobileNumber)
        binding.email.setText(user.email)
    }

    /** Opens or closes the fields to match [editing]. */
    fun updateEditState() {
        listOf(binding.firstName, binding.lastName, binding.countryACTV, binding.phone, binding.email)
            .forEach { it.setEditTextEnabled(editing) }
    }

    /** [updateEditState], called when the edit button opens the fields. */
    fun enableEditing() = updateEditState()
}
