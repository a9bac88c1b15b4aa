/*
 * Shows one weather-index category: an icon, a title and a list of index items. The category
 * number is stored in the arguments by newInstance and read back in onCreate. onCreateView then
 * uses that number to pick the drawable and the title string, and to pick a list from the index
 * held by WeatherIndexActivity, which it hands to the adapter.
 */
package com.garralia.weather.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garralia.weather.model.IndexItem
import evlenia.IndexAdapter
import com.peltalio.browser.R
import evlenia.WeatherIndexBinding

class WeatherIndexFragment : Fragment() {

    private lateinit var mBinding: WeatherIndexBinding
    /**
     * Category number; values 0–5 select a category, and the default is 0.
     */
    private var categoryIndex: Int = 0

    private var adapter: IndexAdapter? = null

    /**
     * Reads the shared index again on each call and returns null if the index itself is null.
     * Unknown numbers fall back to allergies, for example 7 gives allergies.
     */
    private fun itemsForCategory(): List<IndexItem>? {
        val index = WeatherIndexActivity.getIndex()
        return when (categoryIndex) {
            0 -> index?.health
            1 -> index?.outdoorActivities
            2 -> index?.travelCommute
            3 -> index?.homeGarden
            4 -> index?.allergies
            5 -> index?.pests
            else -> index?.allergies
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryIndex = arguments?.getInt(ARG_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WeatherIndexBinding.inflate(layoutInflater, container, false)
        mBinding.icon.setImageResource(drawableFor(categoryIndex))
        mBinding.title.text = resources.getStringArray(R.array.indexTitles)[categoryIndex]
        // The adapter stays null when the fragment has no activity, so the calls to it below do
        // nothing in that case.
        adapter = activity?.let { IndexAdapter(it) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter

        // Items are set only when the list is non-null and non-empty, which makes the cast below
        // non-null. The list is fetched twice here.
        if (!itemsForCategory().isNullOrEmpty()) {
            adapter?.setItems(itemsForCategory() as List<IndexItem>)
        }
        return mBinding.root
    }

    /**
     * Unknown numbers fall back to the pests icon, while itemsForCategory falls back to the
     * allergies list.
     */
    private fun drawableFor(i: Int) = when (i) {
        0 -> R.drawable.health
        1 -> R.drawable.outdoor
        2 -> R.drawable.travel
        3 -> R.drawable.home
        4 -> R.drawable.allergies
        5 -> R.drawable.pests
        else -> R.drawable.pests
    }

    companion object {
        const val ARG_INDEX = "response_index"

        /**
         * Putting the number in arguments lets onCreate recover it when the system recreates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(index: Int): WeatherIndexFragment {
            val fragment = WeatherIndexFragment()
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }
}
