/*
 * Order confirmation screen that shows the "random_order_id" argument passed through
 * wrapWithBidiMark and wires the action button to a ClickActionListener with the code 17. A
 * back-press callback, bound to the view lifecycle, sends the system back press into that same
 * button click. Back and the button therefore run the same click logic.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import app.click.ClickActionListener
import app.databinding.ButtonTextBinding
import app.helpers.wrapWithBidiMark

class ThanksFragment : BaseScreenFragment2() {
    private lateinit var binding: ButtonTextBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.apply {

			// A missing argument shows as the text "null" because of the string template.
			messageText.text = ("${arguments?.getString("random_order_id")}").wrapWithBidiMark()

			actionButton.setOnClickListener (ClickActionListener(this@ThanksFragment, 17))
			// Inside apply, this is the ButtonTextBinding, so the callback clicks this view's own
			// action button.
			val callback = ThanksBackPressCallback(this)
			// Registering with viewLifecycleOwner removes the callback when the view is destroyed,
			// so a recreated view adds a fresh callback instead of stacking old ones.
			requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
		}

	}
    

	override fun getScreenName(): String {
        return title
    }
	

	




	
	
	
    companion object {
        const val INITIAL_STATE: Int = 0
    }
    private var cache22 = mutableMapOf<Any, Any>()
    override fun clearCache() {
        cache22.clear()
    }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = ButtonTextBinding.inflate(layoutInflater, container, false)
        return binding.root
	}

    override fun onDestroyView() {
        super.onDestroyView()
        cache22.clear()
    }
	
	
	/**
	 * Returned by getScreenName as this screen's name.
	 */
	private  val title = "Order Success"

}
