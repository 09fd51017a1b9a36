/*
 * Shows saved blood-pressure readings in a list and opens the measuring screen in edit mode when
 * one is tapped. The view model is built from the database's bp DAO wrapped in a repository, and
 * its live data rebuilds the list adapter on every emission. A tap goes through one of two ad
 * helpers, chosen by a remote-config flag, and each is handed the same code that starts the
 * activity.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.heartratemonitorapp.activities.MeasureBpActivity
import com.example.heartratemonitorapp.adapters.BpHistoryAdapter
import com.example.heartratemonitorapp.ads.mainCountBpHistory
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentBpHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BpResultDataViewModelFactory

class BpHistoryFragment : Fragment(), BpHistoryAdapter.OnClickBpHistoryItem {

    lateinit var binding: FragmentBpHistoryBinding
    lateinit var bpResultDataViewModel: BpResultDataViewModel
    /**
     * Stays null until the first emission of the observed data.
     */
    var adapter: BpHistoryAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBpHistoryBinding.inflate(inflater, container, false)

        val dao = HrDatabase.getDatabase(requireActivity().applicationContext).bpDao()
        val repo = BpRepo(dao)
        bpResultDataViewModel =
            ViewModelProvider(this, BpResultDataViewModelFactory(repo)).get(
                BpResultDataViewModel::class.java
            )

        // Tied to the view lifecycle, so emissions stop reaching this block once the fragment's
        // view is destroyed.
        bpResultDataViewModel.bp.observe(viewLifecycleOwner) {
            binding.rvBpHistory.layoutManager = LinearLayoutManager(context)
            // A new adapter is made for each emitted list, and this fragment receives item clicks.
            adapter = BpHistoryAdapter(it as ArrayList<BpDataClass>, requireActivity(), this)
            binding.rvBpHistory.adapter = adapter
        }

        return binding.root
    }

    /**
     * Called by the adapter, and both id and x are passed on unchanged as extras next to the
     * "edit" marker.
     */
    override fun OnItemCliclBpHistory(id: Int, x: Int) {
        val currentActivity = activity
        if (currentActivity != null) {
            // True only when the settings, the field and its value all exist and the value is
            // true; a missing piece selects the counter path.
            val interstitialTimeValue =
                RemoteClient.remoteAdSettings?.interstitial_time?.value == true
            if (interstitialTimeValue) {
                currentActivity.showAdAfterTime {
                    val i = Intent(currentActivity, MeasureBpActivity::class.java)
                    i.putExtra("edit", "edit")
                    i.putExtra("id", id)
                    i.putExtra("x",x)
                    startActivity(i)
                }
            } else {
                showInterstitialWithCounterEven(mainCountBpHistory, currentActivity) {
                    // The shared counter grows only when this callback runs.
                    mainCountBpHistory += 1
                    val i = Intent(currentActivity, MeasureBpActivity::class.java)
                    i.putExtra("edit", "edit")
                    i.putExtra("id", id)
                    i.putExtra("x",x)
                    startActivity(i)

                }
            }
        }
    }
}
