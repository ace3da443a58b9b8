/*
 * Shows the contact form and prefills it from the stored user. onViewCreated attaches a watcher to
 * each of the four inputs that clears that input's error when edited, and sends send-button clicks
 * to ClickDispatcher with this fragment. When AppPrefs.user is set, it also fills the name, email
 * and phone fields from that user.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import app.click.ClickDispatcher
import app.databinding.ContactFormBinding2
import app.helpers.AppPrefs
import app.helpers.alignTextEnd
import app.helpers.wrapWithBidiMark

class ContactUsFragment : BaseScreenFragment2() {

    lateinit var binding: ContactFormBinding2


    private var title = "Contact Us"

    override fun getScreenName(): String = title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactFormBinding2.inflate(layoutInflater, container, false)
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fields = binding

        fields.sendButton.setOnClickListener(ClickDispatcher(this, 9))

        fields.nameEdit.addTextChangedListener(NameWatcher(fields))
        fields.emailEdit.addTextChangedListener(EmailWatcher(fields))
        fields.phoneEdit.addTextChangedListener(PhoneWatcher(fields))
        fields.messageEdit.addTextChangedListener(MessageWatcher(fields))
        alignTextEnd(fields.phoneEdit)
        val user = AppPrefs.user

        user?.let {
            fields.nameEdit.setText(
                it.customerName + " " + it.lastname
            )
            fields.emailEdit.setText(it.email)

            var phone = ""

            // The phone code gets a leading plus only when it lacks one: "971" becomes "+971",
            // while "+971" stays as is.
            if (!it.phonecode.isNullOrBlank()) {
                if (!it.phonecode?.trim().toString().startsWith("+")) {
                    phone = "+"
                }
                phone += it.phonecode
            }

            // With code "+971" and mobile "501234567", the text is "+971 501234567"; with a blank
            // mobile it is just the code, before wrapWithBidiMark is applied.
            val phoneText = (if (!it.mobileNumber.isNullOrBlank()) phone + " " + it.mobileNumber else phone).wrapWithBidiMark()

            fields.phoneEdit.setText(phoneText)
        }
    }

    companion object {
        const val DEFAULT_VALUE7 = 0
    }

}
