/*
 * Shows stored blood sugar readings in a list and lets the user open one for editing. On view
 * creation it builds a BsRepo over the Room database's bsDao, gets a BsResultDataViewModel through
 * its factory, and observes its bs LiveData. Each emission replaces the RecyclerView adapter. A
 * row click goes back through OnItemCliclBsHistory, which shows an interstitial before starting
 * MeasureBsActivity. A remote-config flag picks whether that ad is time-gated or counter-gated.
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
import com.example.heartratemonitorapp.activities.MeasureBsActivity
import com.example.heartratemonitorapp.adapters.BsHistoryAdapter
import com.example.heartratemonitorapp.ads.mainCountBsHistory
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentBloodSugarHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BsResultDataViewModelFactory

class BloodSugarHistory : Fragment(), BsHistoryAdapter.OnClickBsHistoryItem {
    private var pref: TinyDB? = null
    var adapter: BsHistoryAdapter? = null
    lateinit var binding: FragmentBloodSugarHistoryBinding
    lateinit var bsResultDataViewModel: BsResultDataViewModel
    /**
     * Sends "edit" plus the row's id and x as extras, so MeasureBsActivity knows which reading to
     * load.
     */
    override fun OnItemCliclBsHistory(id: Int, x: Int) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let { act ->
            val intent = Intent(act, MeasureBsActivity::class.java)
            // The time-gated ad path runs only when the flag is exactly true, so missing settings
            // or a null flag fall through to the counter path.
            if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
                showAdAfterTime(act) {
                    intent.putExtra("edit", "edit")
                    intent.putExtra("id", id)
                    intent.putExtra("x", x)
                    startActivity(intent)
                }
            } else {
                showInterstitialWithCounterEven(mainCountBsHistory, act) {
                    // The shared counter advances only when the ad callback runs, so each
                    // completed click moves it by one.
                    mainCountBsHistory++
                    intent.putExtra("edit", "edit")
                    intent.putExtra("id", id)
                    intent.putExtra("x", x)
                    startActivity(intent)
                }

            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBloodSugarHistoryBinding.inflate(inflater, container, false)
        pref = TinyDB(requireContext())
        val bsRepo = BsRepo(
            HrDatabase.getDatabase(
                requireActivity().applicationContext
            ).bsDao()
        )

        bsResultDataViewModel = ViewModelProvider(
            this, BsResultDataViewModelFactory(bsRepo)
        ).get(BsResultDataViewModel::class.java)

        // Tied to the view lifecycle, so updates stop after the view is destroyed and start again
        // with the next view.
        bsResultDataViewModel.bs.observe(viewLifecycleOwner){list->
            binding.rvBpHistory.layoutManager = LinearLayoutManager(context)
            // A new adapter is built from the whole list on every emission, not updated in place.
            adapter = BsHistoryAdapter(
                list as ArrayList<BsDataClass>, requireActivity(), this@BloodSugarHistory
            )
            binding.rvBpHistory.adapter = adapter
        }
        return binding.root
    }
}
