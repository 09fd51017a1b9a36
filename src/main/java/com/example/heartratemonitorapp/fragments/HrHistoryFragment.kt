/*
 * Shows the saved heart-rate records in a list and opens a record in HrResultActivity when it is
 * tapped. The records come from the Room-backed HrDatabase through HrRepo into
 * HrResultDataViewModel, whose getHr() stream is observed for the lifetime of the view. Each
 * emission replaces the RecyclerView's adapter, with this fragment as the click listener. On a
 * click, a remote ad setting picks one of two ad helpers, and each one then starts the result
 * activity with the record's id and x.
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
import com.example.heartratemonitorapp.activities.HrResultActivity
import com.example.heartratemonitorapp.adapters.HrHistoryAdapter
import com.example.heartratemonitorapp.ads.mainCountHrHistory
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentHrHistoryBinding
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory

class HrHistoryFragment : Fragment(), HrHistoryAdapter.OnHrItemClickListener {
    lateinit var binding: FragmentHrHistoryBinding
    var adapter: HrHistoryAdapter? = null
    lateinit var hrResultDataViewModel: HrResultDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHrHistoryBinding.inflate(inflater, container, false)

        // The application context ties the database to the app rather than to this activity.
        val dao =
            HrDatabase.getDatabase(requireActivity().applicationContext).hrDao()
        val repo = HrRepo(dao)

        // The ViewModel is scoped to this fragment, so an existing instance survives configuration
        // changes and the factory is only used to create the first one.
        hrResultDataViewModel =
            ViewModelProvider(this, HrResultDataViewModelFactory(repo))[HrResultDataViewModel::class.java]

        // The cast requires the emitted list to be an ArrayList at runtime.
        hrResultDataViewModel.getHr().observe(viewLifecycleOwner) { emission ->
            binding.rvHrHistory.layoutManager = LinearLayoutManager(context)
            adapter = HrHistoryAdapter(
                emission as ArrayList<HrDataClass>,
                this
            )
            binding.rvHrHistory.adapter = adapter
        }

        return binding.root
    }

    override fun onHrItemClick(id: Int, x: Int) {
        activity?.let { act ->
            val showAdAfterOrderTime =
                RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
            if (showAdAfterOrderTime) {
                act.showAdAfterTime {
                    startActivity(
                        Intent(
                            act,
                            HrResultActivity::class.java
                        ).apply {
                            // Both branches pass the same three extras, with id and x forwarded
                            // unchanged from the adapter.
                            putExtra("edit", "edit")
                            putExtra("id", id)
                            putExtra("x", x)
                        }
                    )
                }
            } else {
                showInterstitialWithCounterEven(
                    mainCountHrHistory,
                    act,
                ) {
                    // The shared counter is read before the helper runs and increased only inside
                    // its callback, just before navigation.
                    mainCountHrHistory = mainCountHrHistory + 1
                    startActivity(
                        Intent(
                            act,
                            HrResultActivity::class.java
                        ).apply {
                            putExtra("edit", "edit")
                            putExtra("id", id)
                            putExtra("x", x)
                        }
                    )
                }
            }
        }
    }
}
