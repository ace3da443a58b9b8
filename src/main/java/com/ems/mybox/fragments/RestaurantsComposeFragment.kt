/*
 * Fragment whose screen name is "Home"; each lifecycle override here only calls through to
 * BaseScreenFragment2, so the view and its setup come from that base class.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2

class RestaurantsComposeFragment : BaseScreenFragment2() {
    /**
     * Returned by getScreenName; as a var it can be changed before the name is read.
     */
    var title: String = "Home"

    override fun getScreenName(): String {
        return title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
