/*
 * Shows the step counter history as a list or, when there is none, a bottom sheet that sends the
 * user back to the counter screen. onViewCreated calls init, which observes the view model's
 * statsSummary for the lifetime of the view. Each non-empty emission rebuilds the RecyclerView
 * adapter with the list reversed, and each empty emission builds and shows a new dialog.
 */
package com.example.heartratemonitorapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.ImageAdapter
import com.example.heartratemonitorapp.databinding.FragmentHistoryCounterBinding
import com.example.heartratemonitorapp.stepcounter.history.CsHistoryViewModel
import com.example.heartratemonitorapp.stepcounter.history.HistoryModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class HistoryCounterFragment : Fragment() {

    /**
     * Lazy, so the binding is created on first use and the same view tree is returned if
     * onCreateView runs again.
     */
    private val binding: FragmentHistoryCounterBinding by lazy {
        FragmentHistoryCounterBinding.inflate(layoutInflater)
    }
    private val viewModel: CsHistoryViewModel by viewModels { CsHistoryViewModel.Factory }
    var adapter: ImageAdapter? = null
    var dialog: BottomSheetDialog? = null
    var dialog2: BottomSheetDialog? = null

    private fun init() {

        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.statsSummary.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                // No history yet: show a sheet that leads back to the counter
                dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
                val view = layoutInflater.inflate(R.layout.no_bs_bottom_reading_sheet, null)
                dialog!!.setContentView(view)
                dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val ivStartMeasure123 = dialog!!.findViewById<ImageView>(R.id.ivStartMeasure123)
                ivStartMeasure123!!.setImageResource(R.drawable.step_svg)

                dialog!!.setOnShowListener {

                }

                // Every dismissal, whether by the button, back press or swipe, navigates to the
                // counter screen.
                dialog!!.setOnDismissListener {
                    findNavController().navigate(R.id.historyCounterFragment_to_counterFragment)
                }

                dialog!!.show()

                val btn = dialog!!.findViewById<Button>(R.id.hr_no_reading_button_blood_sugar)
                // The button only dismisses the sheet; the navigation happens in the dismiss
                // listener above.
                btn!!.setOnClickListener {
                    dialog!!.dismiss()
                }

            } else {
                updateUI(it)
            }
        }
    }

    private fun updateUI(history: List<HistoryModel>) {
        // Reversing puts the last item of the observed list at the top, e.g. [a, b, c] is shown as
        // c, b, a.
        val arrayList = history.reversed()
        binding.rvCsHistory.layoutManager = LinearLayoutManager(context)
        adapter = ImageAdapter(requireContext(), arrayList)
        binding.rvCsHistory.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The expression body returns init()'s Unit, matching the override's return type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = init()
}
