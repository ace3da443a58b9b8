/*
 * Confirmation screen after a consultation order. It shows the "order_id" argument as "#id" inside
 * right-to-left embedding marks, and a missing argument shows as "#null". The home button gets a
 * ClickHandler with the fragment and the code 22. The binding is set in onCreateView, which runs
 * before onViewCreated, so it is ready when the listener is attached.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import app.click.ClickHandler
import app.databinding.OrderHomeBinding

class ThanksConsultationFragment : BaseScreenFragment2() {
    
    private lateinit var binding : OrderHomeBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.home.setOnClickListener (ClickHandler(this@ThanksConsultationFragment, 22))

		// Order number wrapped in right-to-left embedding marks
		binding.orderID.text = "\u202b" + "#${arguments?.getString("order_id")}" + "\u202c"
	}
    

	override fun getScreenName(): String {
        return title
    }
	

	




	
	
	
    companion object {
        const val DEFAULT_VALUE = 0
        const val INITIAL_STATE: Int = 0
    }
    /**
     * The cache is emptied both by clearCache and when the view is destroyed.
     */
    private var cache24 = mutableMapOf<Any, Any>()
    override fun clearCache() {
        cache24.clear()
    }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = OrderHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
	}

    override fun onDestroyView() {
        super.onDestroyView()
        cache24.clear()
    }
	
	
	/**
	 * Returned by getScreenName as this screen's name.
	 */
	private  val title = "Order Success Consultation"

}
