/*
 * Inflates fragment_test and adds no behaviour beyond the base class. Its screen name is the
 * public title field, which callers may change.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R

/**
 * A simple [Fragment] subclass.
 */
class BlankFragment : BaseScreenFragment2() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    var title:String=""
    override fun getScreenName(): String {
        return title
    }

    /**
     * Emptied by clearCache and again when the view is destroyed.
     */
    private val cache7 = mutableMapOf<Any, Any>()

    override fun clearCache() {
        cache7.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache7.clear()

    }
}
