/*
 * Shows a selectable list of subscription types that was stored in AppApplication.objectMap under
 * the integer argument "subscription_type_id_s_datas". Tapping a row flips its isSelected flag in
 * place and redraws the list. The continue and clear buttons get that same list, so they see the
 * current selection. The SubscriptionFilterViewModel comes from the activity's ViewModelProvider,
 * so fragments of that activity share one instance.
 */
package com.ems.mybox.fragments

import app.ui.adapter.ActionClickListener
import app.ui.adapter.ActionClickListener2
import app.ui.adapter.DurationFilterAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.SubscriptiontypesItem
import com.google.gson.Gson
import app.databinding.RecyclerScreenBaseBinding
import app.click.ClickActionListener
import app.listeners2.BaseScreenFragment
import app.listeners2.SubscriptionFilterViewModel

class DurationDilterBottomSheetDialog : BaseScreenFragment() {

    lateinit var binding: RecyclerScreenBaseBinding
    lateinit var viewModel: SubscriptionFilterViewModel
    private val cache=LinkedHashMap<Any?,Any?>()
    override fun clearCache() {
        cache.clear()
    }

    override fun getScreenName()="Duration Filter"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= DataBindingUtil.inflate(layoutInflater, R.layout.fragment_duration_filter,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =ViewModelProvider(requireActivity()).get(
            SubscriptionFilterViewModel::class.java)
        arguments?.let {
            var array: ArrayList<SubscriptiontypesItem>? = null
            try {
                // Only a positive key is looked up. The -1 default marks a missing argument, so a
                // key of zero or below leaves array null.
                if (it.getInt("subscription_type_id_s_datas", -1)>0) {
                    val key = it.getInt("subscription_type_id_s_datas")
                    Log.d("TTT", "getDataList datatatata key subscription_type_id_s_datas "+Gson().toJson(AppApplication.objectMap?.get(key)))
                    // The as? check covers only ArrayList. Element types are erased at runtime, so
                    // they are not verified here.
                    array = AppApplication.objectMap?.get(key) as? ArrayList<SubscriptiontypesItem>
                }
            } catch (e: Exception) {
                Log.d("TTT", "getDataList datatatata key subscription_type_id_s_datas "+it.getInt("subscription_type_id_s_datas", -1))
                e.printStackTrace()
                e.printStackTrace()
            }
            // With no list, no adapter and no continue or clear listeners are set, but the close
            // button below is still wired.
            if (array != null) {
                val adapter = DurationFilterAdapter(array) {
                    it.isSelected = !it.isSelected
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                binding.recyclerView.adapter=adapter
                binding.continueView.setOnClickListener(ActionClickListener(this, array, 10))
                binding.clear.setOnClickListener(
                    ActionClickListener2(array, adapter, 7))
            }
        }
        binding.close.setOnClickListener(ClickActionListener(this, 9))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        const val defaultIndex=0
    }
}
