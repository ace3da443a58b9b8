/*
 * Shows the password change form: onCreateView inflates the PasswordFieldsBinding layout and
 * onViewCreated wires it up. Each of the three password fields gets its own watcher, which clears
 * that field's error when the user edits it. Clicks on the capture view go to ClickDispatcher2
 * with this fragment. binding must be set by onCreateView before onViewCreated uses it.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import app.click.ClickDispatcher2
import app.databinding.PasswordFieldsBinding
import app.helpers.alignTextEnd

class ChangePasswordFragment : BaseScreenFragment2() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: PasswordFieldsBinding


    private var title = "Change Password"
    override fun getScreenName(): String = title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasswordFieldsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fields = binding

        fields.capture.setOnClickListener(ClickDispatcher2(this, 11))


        fields.oldPassword.addTextChangedListener(OldPasswordWatcher(fields))

        fields.newPassword.addTextChangedListener(NewPasswordWatcher(fields))

        fields.confirmPassword.addTextChangedListener(ConfirmPasswordWatcher(fields))
        alignTextEnd(fields.oldPassword, fields.newPassword, fields.confirmPassword)
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE4 = 0
    }

}
