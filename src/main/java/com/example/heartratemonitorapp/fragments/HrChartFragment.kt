/*
 * Draws stored heart-rate readings as a scrollable bar chart and shows one reading's details in a
 * card below it. In onCreateView the view model is built from database, DAO, repo and factory.
 * Each non-empty emission of its hr list runs populateArrays, which fills the min, max and average
 * labels and hands reversed bpm and id lists to populateChart. populateChart sorts the bars into
 * three coloured data sets by bpm band. Once any non-empty list has been seen, lastMeasurement
 * fills the card and highlights a bar; tapping a bar runs onValueSelected, which loads the reading
 * keyed by that bar's x. Both paths store idd and x, which the card click passes on to
 * HrResultActivity.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.example.heartapp.utils.RoundedBarChart
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.activities.HrResultActivity
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentHrChartBinding
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.utils.CustomMarkerView
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.text.SimpleDateFormat
import java.util.Locale

class HrChartFragment : Fragment(), OnChartValueSelectedListener {
    /**
     * Bpm of each reading in the order the hr list emitted them; populateArrays clears and refills
     * it, and getValColors sizes its result by it.
     */
    var arrayBpmValues = ArrayList<Float>()
    /**
     * Id of each reading, index-aligned with arrayBpmValues; after reversal these ids become the
     * bars' x positions.
     */
    var xValues = ArrayList<Int>()
    /**
     * LiveData of the bar currently tapped, kept so its observer can be removed before the next
     * tap observes a new one.
     */
    private var barReading: LiveData<HrDataClass>? = null

    /**
     * Whole-number strings of the bpm extremes and mean, set by populateArrays and copied into the
     * labels by the hr observer.
     */
    var max = ""
    var min = ""
    var avg = ""

    lateinit var hrResultDataViewModel: HrResultDataViewModel
    /**
     * Size of the most recent non-empty hr list; an empty emission leaves it unchanged, and it is
     * also the x handed to highlightValue.
     */
    var dataSize = 0


    private lateinit var pref: TinyDB

    /**
     * Id and x of the reading the card currently shows; the card click sends both as intent
     * extras.
     */
    var idd = 0
    var x = 0
    lateinit var data: BarData
    /**
     * Number of readings in the last non-empty list; populateChart scrolls to it and
     * changeChartWidth picks a width from it.
     */
    var moveToX: Int = 0
    /**
     * Returns one colour per reading: black at the index equal to xAxis truncated to an Int and
     * transparent elsewhere. For 3 readings and xAxis 1.7 the result is transparent, black,
     * transparent.
     */
    private fun getValColors(xAxis: Float): ArrayList<Int> {

        val borderColors1 = ArrayList<Int>()
        for (i in arrayBpmValues.indices) {
            if (xAxis.toInt() == i) {
                borderColors1.add(ContextCompat.getColor(requireContext(), android.R.color.black))
            } else {
                borderColors1.add(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            }
        }
        return borderColors1
    }

    /**
     * Builds three data sets from parallel lists, pairing dataPoints[i] with xReverseArrayList[i],
     * so the x list must be at least as long as the bpm list. A bpm of 105 becomes a fast bar, 55
     * a slow bar, and 60 or 100 a normal bar, because both bounds fall in the normal branch.
     */
    private fun populateChart(dataPoints: ArrayList<Float>, xReverseArrayList: ArrayList<Int>) {
        val entries: ArrayList<BarEntry> = ArrayList()
        val entriesSlow: ArrayList<BarEntry> = ArrayList()
        val entriesFast: ArrayList<BarEntry> = ArrayList()


        for ((i, data) in dataPoints.withIndex()) {
            val floatValue = data.toFloat()
            val xValue = xReverseArrayList[i]

            if (floatValue > 100) {
                entriesFast.add(BarEntry(xValue.toFloat(), floatValue))
            } else if (floatValue < 60) {
                entriesSlow.add(BarEntry(xValue.toFloat(), floatValue))
            } else {
                entries.add(BarEntry(xValue.toFloat(), floatValue))
            }
        }


        // The data set order here fixes the indices 0 normal, 1 fast, 2 slow. The dataSetIndex
        // chosen in the lastMeasurement observer relies on this order.
        val bardataSet = BarDataSet(entries, "")
        val bardataSetFast = BarDataSet(entriesFast, "")
        val bardataSetSlow = BarDataSet(entriesSlow, "")

        bardataSet.color = ContextCompat.getColor(
            requireActivity(), R.color.hr_result_dot_tint_color_normal
        )
        // Highlight alpha 0 keeps a selected bar its own colour, so only the marker view marks the
        // selection.
        bardataSet.setHighLightAlpha(0) // Highlight none

        // A text size of 0 hides the value labels above the bars. The same settings are repeated
        // for the fast and slow sets.
        bardataSet.valueTextSize = 0f


        bardataSetFast.color = ContextCompat.getColor(
            requireContext(), R.color.hr_result_dot_tint_color_fast
        )
        bardataSetFast.setHighLightAlpha(0) // Highlight none
        bardataSetFast.valueTextSize = 0f

        bardataSetSlow.color = ContextCompat.getColor(
            requireContext(), R.color.hr_result_dot_tint_color_slow
        )
        bardataSetSlow.setHighLightAlpha(0) // Highlight none
        bardataSetSlow.valueTextSize = 0f
        data = BarData(bardataSet)
        data.addDataSet(bardataSetFast)
        data.addDataSet(bardataSetSlow)
        // The boolean stored under "Mode" picks white left-axis text when true and black
        // otherwise; pref must already be set, which onCreateView does before any observer can
        // run.
        if (pref.getBoolean("Mode", false)) {
            binding.chart1.axisLeft.textColor =
                ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            binding.chart1.axisLeft.textColor =
                ContextCompat.getColor(requireContext(), R.color.black)
        }

        binding.chart1.axisLeft.setDrawAxisLine(false)

        binding.chart1.axisLeft.setDrawGridLines(true)
        // Leaves headroom above the tallest bar, and axisMinimum 0 makes every bar grow from zero.
        binding.chart1.axisLeft.spaceTop = 200f // Add some space at the top of the chart
        binding.chart1.axisLeft.spaceBottom = 10f
        binding.chart1.axisLeft.axisMinimum = 0f
        binding.chart1.axisLeft.textSize = 17f
        binding.chart1.axisLeft.typeface =
            ResourcesCompat.getFont(requireActivity(), R.font.sen_bold)


        binding.chart1.xAxis.spaceMax = 5f
        binding.chart1.xAxis.spaceMin = 5f



        binding.chart1.description.isEnabled = false
        binding.chart1.setPinchZoom(false)
        binding.chart1.setScaleEnabled(false)
        binding.chart1.isScaleXEnabled = false
        binding.chart1.isScaleYEnabled = false
        // At most 10 x units are visible at a time; moveViewToX then scrolls toward moveToX, the
        // reading count.
        binding.chart1.setVisibleXRangeMaximum(10f)
        binding.chart1.axisRight.isEnabled = false
        binding.chart1.xAxis.isEnabled = false
        binding.chart1.moveViewToX(moveToX.toFloat())
        binding.chart1.setOnChartValueSelectedListener(this)
        binding.chart1.isHighlightFullBarEnabled = false


        // Each bar takes half of one x unit, leaving gaps between neighbouring ids.
        data.barWidth = 0.5f

        // Assigning the data and then calling invalidate makes the chart redraw with the new sets.
        binding.chart1.data = data
        binding.chart1.invalidate()


    }

    // Widen the chart with the number of measurements
    fun changeChartWidth() {
        val layoutParams = binding.chart1.layoutParams
        // Counts 1 to 6 map to 60 through 160 sdp in steps of 20, so 4 readings give 120 sdp.
        // Seven or more fill the parent. Zero matches no branch, so the width stays as it was.
        when {
            moveToX == 1 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._60sdp).toInt()
            moveToX == 2 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._80sdp).toInt()
            moveToX == 3 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._100sdp).toInt()
            moveToX == 4 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._120sdp).toInt()
            moveToX == 5 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._140sdp).toInt()
            moveToX == 6 -> layoutParams.width =
                resources.getDimension(com.intuit.sdp.R.dimen._160sdp).toInt()
            moveToX >= 7 -> layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the params object makes the view apply the new width.
        binding.chart1.layoutParams = layoutParams
    }

    lateinit var binding: FragmentHrChartBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHrChartBinding.inflate(inflater, container, false)
        // Created before the observers are registered, because populateChart reads it when the
        // first list arrives.
        pref = TinyDB(requireContext())

        // create marker to display box when values are selected

        val mv = CustomMarkerView(requireContext(), R.layout.marker)

        // Set the marker to the chart
        binding.chart1.setMarkerView(mv)

        binding.chart1.description.isEnabled = false

        // enable rounded corners

        val renderer = RoundedBarChart(
            binding.chart1, binding.chart1.animator, binding.chart1.viewPortHandler
        )
        // Bars are drawn through RoundedBarChart with a corner radius of 15.
        renderer.setRadius(15)
        binding.chart1.renderer = renderer

        // The same database, DAO, repo and factory chain is rebuilt in onValueSelected.
        val dao = HrDatabase.getDatabase(requireActivity().applicationContext).hrDao()
        val repo = HrRepo(dao)

        hrResultDataViewModel = ViewModelProvider(
            this, HrResultDataViewModelFactory(repo)
        )[HrResultDataViewModel::class.java]

        // Observed with viewLifecycleOwner so updates stop when the fragment's view is destroyed.
        hrResultDataViewModel.hr.observe(viewLifecycleOwner) { it ->
            if (it.size > 0) {
                dataSize = it.size
                moveToX = it.size

                // The cast requires the emitted list to be a java.util.ArrayList; any other list
                // type throws ClassCastException here.
                populateArrays(it as java.util.ArrayList<HrDataClass>)

                binding.tvMin.text = min
                binding.tvMax.text = max
                binding.tvAverage.text = avg

            }
            // dataSize keeps its last value when an empty list arrives, so this branch depends on
            // any earlier non-empty emission. The observer of the emission before is replaced.
            if (dataSize > 0) {
                // Clearing earlier observers keeps a single lastMeasurement observer, even though
                // this block runs on every hr emission.
                hrResultDataViewModel.lastMeasurement.removeObservers(viewLifecycleOwner)
                hrResultDataViewModel.lastMeasurement.observe(viewLifecycleOwner) { it ->
                    if (it.size > 0) {
                        binding.cardView.visibility = View.VISIBLE


                        // The card starts one card width to the left and fully transparent, then
                        // slides in and fades up over 1000 ms.
                        binding.cardView.translationX = -binding.cardView.width.toFloat()
                        binding.cardView.alpha = 0f

                        binding.cardView.animate().translationX(0f).alpha(1f)
                            .setDuration(1000)  // Duration can be modified as per your requirement
                            .setInterpolator(AccelerateDecelerateInterpolator()).setListener(null)


                        // Formats the date as the day without a leading zero, the full English
                        // month name and a four-digit year, whatever the device locale.
                        val date =
                            SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(it[0].date)
                        binding.tvDate.text = date
                        binding.tvHrValue.text = it[0].bpm.toString()

                        binding.hrStatus.text = it[0].state

                        binding.age.text = it[0].age.toString()


                        // Saved so the card click opens HrResultActivity for this reading.
                        x = it[0].x
                        idd = it[0].id
                        // Bands match populateChart: 60 to 100 inclusive is normal, below 60 is
                        // slow, above 100 is fast, and each band sets its own drawable and label.
                        if (it[0].bpm in 60..100) {
                            binding.hrTint.setBackgroundResource(R.drawable.broken_heart_normal)
                            binding.hrRateStatus.setText(R.string.hr_result_activity_normal)

                        } else if (it[0].bpm < 60) {
                            binding.hrTint.setBackgroundResource(R.drawable.broken_heart_slow)
                            binding.hrRateStatus.setText(R.string.hr_result_activity_slow)

                        } else if (it[0].bpm > 100) {
                            binding.hrTint.setBackgroundResource(R.drawable.broken_heart_fast)
                            binding.hrRateStatus.setText(R.string.hr_result_activity_fast)

                        }

                        // Picks the data set that holds this reading's bar, using the 0 normal, 1
                        // fast, 2 slow order from populateChart; a bpm of 110 gives 1.
                        var dataSetIndex = 0
                        if (it[0].bpm > 100) {
                            dataSetIndex = 1
                        } else if (it[0].bpm < 60) {
                            dataSetIndex = 2
                        } else {
                            dataSetIndex = 0
                        }
                        // The highlight's x is the reading count, dataSize, not the reading's id,
                        // which is what the bars' x values are.
                        binding.chart1.highlightValue(dataSize.toFloat(), dataSetIndex)
                    }
                }


            }

        }


        // legend
        val legend: Legend = binding.chart1.legend

        // Set the legend's vertical alignment
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

        // Set the legend's horizontal alignment
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

        // Set the legend's orientation
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        // Set the legend's text size
        legend.textSize = 21f // Set text size in dp

        // Disable drawing the legend inside the chart
        legend.setDrawInside(false)

        // Set the form of the legend marker
        legend.form = Legend.LegendForm.EMPTY // Customize the legend form as needed

        // Set the form size (only for SQUARE and CIRCLE forms)
        legend.formSize = 9f

        // Set the X entry space in dp
        legend.xEntrySpace = 4f // Set space between legend entries in dp

        // Set the Y entry space in dp
        legend.yEntrySpace = 20f // Set space between form entries in dp

        // The intent is built and started only inside the block given to showAdAfterTime, and only
        // while the fragment is attached to an activity.
        binding.cardView.setOnClickListener {
            activity?.let {
                showAdAfterTime(
                    it
                ) {
                    val intent = Intent(it, HrResultActivity::class.java)
                    intent.putExtra("edit", "edit")
                    intent.putExtra("id", idd)
                    // "edit", the reading's id and its x go to HrResultActivity as extras.
                    intent.putExtra("x", x)

                    startActivity(intent)
                }
            }


        }




        return binding.root

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        binding.cardView.visibility = View.VISIBLE
        // The entry must be non-null or the !! throws. Its x is truncated to an Int; bar x values
        // came from reading ids in populateArrays, so this is the tapped reading's id.
        val xValue = e!!.x.toInt()
        val yValue = e.y

        val dao = HrDatabase.getDatabase(requireActivity().applicationContext).hrDao()
        val repo = HrRepo(dao)
        // With the same owner, ViewModelProvider returns the instance already stored rather than a
        // new one.
        hrResultDataViewModel = ViewModelProvider(
            this, HrResultDataViewModelFactory(repo)
        )[HrResultDataViewModel::class.java]

        // The x of the tapped bar is passed to getHrById as the lookup key; the bar selected
        // before stops being observed.
        barReading?.removeObservers(viewLifecycleOwner)
        barReading = hrResultDataViewModel.getHrById(xValue)
        // Fills the card the same way as the lastMeasurement observer and again stores x and idd
        // for the card click.
        barReading!!.observe(viewLifecycleOwner) { it ->
            val date =
                SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(it.date)
            binding.tvDate.text = date
            binding.tvHrValue.text = it.bpm.toString()

            binding.hrStatus.text = it.state
            binding.age.text = it.age.toString()

            x = it.x
            idd = it.id
            if (it.bpm in 60..100) {
                binding.hrTint.setBackgroundResource(R.drawable.broken_heart_normal)
                binding.hrRateStatus.setText(R.string.hr_result_activity_normal)

            } else if (it.bpm < 60) {
                binding.hrTint.setBackgroundResource(R.drawable.broken_heart_slow)
                binding.hrRateStatus.setText(R.string.hr_result_activity_slow)

            } else if (it.bpm > 100) {
                binding.hrTint.setBackgroundResource(R.drawable.broken_heart_fast)
                binding.hrRateStatus.setText(R.string.hr_result_activity_fast)

            }

        }


    }


    /**
     * The hr observer calls this only when the list is non-empty; max() and min() would throw on
     * an empty list. For bpms 72, 58 and 105: max 105, min 58, and avg 78.33 truncated to 78.
     */
    fun populateArrays(hr: ArrayList<HrDataClass>) {
        // populate arrays variables that will be used to populate chart; each call starts them
        // afresh, so a later emission replaces the readings of the one before.
        arrayBpmValues.clear()
        xValues.clear()
        for (item in hr) {
            arrayBpmValues.add(item.bpm.toFloat())
            xValues.add(item.id)
        }

        max = arrayBpmValues.max().toInt().toString()
        min = arrayBpmValues.min().toInt().toString()

        avg = arrayBpmValues.average().toInt().toString()
        // Both lists are reversed together so each bpm stays paired with its id on the chart.
        val reverseArrayList = arrayBpmValues.reversed()
        val xReverseArrayList = xValues.reversed()
        populateChart(ArrayList(reverseArrayList), ArrayList(xReverseArrayList))

    }

    /**
     * Clearing the selection changes nothing, so the card keeps the last reading shown.
     */
    override fun onNothingSelected() {
    }

    /**
     * Every override except getFormattedValue defers to ValueFormatter; getFormattedValue returns
     * Float.toString, so 72f becomes "72.0".
     */
    class CustomValueFormatter(val context: Context) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return super.getAxisLabel(value, axis)
        }

        override fun getBarLabel(barEntry: BarEntry?): String {
            return super.getBarLabel(barEntry)
        }

        override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry): String {
            return super.getBarStackedLabel(value, stackedEntry)
        }

        override fun getFormattedValue(value: Float): String {
            return value.toString()
        }
    }
}
