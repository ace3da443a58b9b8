/*
 * Shows three seasoning option lists (spice, salt and meat source) and fills them from a
 * seasonings request started once the view exists. The meat-source list and its title are shown
 * only when the "local_meat_source_available" argument is the string "1". The response and the
 * three adapters are stored in public JVM fields, so they stay null until the request returns. If
 * the request fails, any field not yet assigned stays null.
 */
package com.ems.mybox.fragments

import app.ui.adapter.AllergyAdapter
import app.ui.adapter.MeatSourceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseScreenFragment2
import app.click.ClickDispatcher
import com.ems.mybox.model.ResponseSeasoning
import app.databinding.FoodSelectionBaseBinding
import kotlinx.coroutines.launch
import app.network.ApiService

class SeasonalLevelFragment : BaseScreenFragment2() {


    private lateinit var binding : FoodSelectionBaseBinding
    /**
     * Holds the salt names; it stays null until the seasonings response has arrived.
     */
    @JvmField var saltAdapter: AllergyAdapter? = null
    @JvmField var meatAdapter: MeatSourceAdapter? = null
    @JvmField var spiceAdapter: AllergyAdapter? = null
    @JvmField var seasoning: ResponseSeasoning? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FoodSelectionBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The check is a string comparison with "1": a missing argument or any other value,
            // such as "true", hides the list.
            optionsListOne.visibility = if(arguments?.getString("local_meat_source_available") == "1") View.VISIBLE else View.GONE
            titleText.visibility = if(arguments?.getString("local_meat_source_available") == "1") View.VISIBLE else View.GONE

            lifecycleScope.launch {
                try {
                    // The progress dialog comes from the base class and is dismissed on both the
                    // success and exception paths, so it never stays on screen after the request
                    // ends.
                    progressDialog?.show()
                    seasoning = ApiService.getInstance().listSeasonings()
                    // A null spice list in the response passes null to the adapter, and a null
                    // item name becomes an empty string.
                    spiceAdapter = AllergyAdapter(seasoning?.spice?.map { it.name.orEmpty() })
                    binding.optionsListThree.adapter = spiceAdapter
                    saltAdapter = AllergyAdapter(seasoning?.salt?.map { it.name.orEmpty() })
                    binding.optionsListTwo.adapter = saltAdapter
                    // The price goes to the adapter as the raw argument string, which is null when
                    // the argument is absent.
                    meatAdapter = MeatSourceAdapter(seasoning?.meat_source,arguments?.getString("meat_source_price"))
                    // Preselect the local meat source option when it is available
                    if(arguments?.getString("local_meat_source_available") == "1"){
                        meatAdapter?.selectedPosition = 1
                    }
                    binding.optionsListOne.adapter = meatAdapter
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                    progressDialog?.dismiss()
                    // After a failure, the adapters assigned before the error stay attached and
                    // the rest stay null.
                    e.printStackTrace()
                }
            }


            // The button is wired at once, so a click can arrive while the request is still
            // running and the adapter fields are null.
            actionButton.setOnClickListener(ClickDispatcher(this@SeasonalLevelFragment, 15))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same map is cleared again by clearCache.
        cache20.clear()
    }

    override fun getScreenName(): String {
        return title
    }
	

	




	
	private  val title = "Seasonal"
	
	
    companion object {
        const val INITIAL_STATE: Int = 0
    }
    private var cache20 = mutableMapOf<Any, Any>()
    override fun clearCache() {
        cache20.clear()
    }
	
}
