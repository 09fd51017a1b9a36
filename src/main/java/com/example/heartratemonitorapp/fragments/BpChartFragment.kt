/*
 * Shows a user's blood-pressure history as a range bar chart, with a card for one reading and its
 * status. Readings flow from the Room DAO through BpRepo into BpResultDataViewModel, whose `bp`
 * list feeds the chart and whose `lastMeasurement` list fills the card. Tapping a bar calls back
 * into onBarClick, which loads that reading by id and redraws the card in the same way. The
 * reading shown last keeps its id and x in shared fields, which a tap on the card passes on when
 * opening MeasureBpActivity. The chart must be set up before entries are added, because addData
 * only fills a data set that setup has already attached.
 */
package com.example.heartratemonitorapp.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.heartratemonitorapp.OnBarClickListener
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentBpChartBinding
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.rangebarchart.RangeBarChart
import com.example.heartratemonitorapp.rangebarchart.RangeBarChartRenderer
import com.example.heartratemonitorapp.rangebarchart.RangeBarData
import com.example.heartratemonitorapp.rangebarchart.RangeBarDataSet
import com.example.heartratemonitorapp.rangebarchart.RangeBarEntry
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.utils.setMyChartValue
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BpResultDataViewModelFactory
import com.example.heartratemonitorapp.activities.MeasureBpActivity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.SimpleDateFormat
import java.util.Locale

class BpChartFragment : Fragment(), OnBarClickListener {
    /**
     * Rebuilt on each non-empty emission of the list, so the bar-click callback is always wired to
     * the current chart.
     */
    lateinit var renderer: RangeBarChartRenderer
    lateinit var binding: FragmentBpChartBinding
    private lateinit var pref: TinyDB
    lateinit var bpResultDataViewModel: BpResultDataViewModel
    lateinit var bpObjects: ArrayList<BpDataClass>
    /**
     * Largest systolic and smallest diastolic seen, used to pad the left axis. They start at
     * opposite extremes so the first reading replaces both, and are never reset between emissions.
     */
    var maxVal = Double.MIN_VALUE
    var minVal = Double.MAX_VALUE
    /**
     * Id of the bar tapped last; a second tap on the same bar is ignored while this matches.
     */
    var lastIndex= 9000000
    /**
     * The x and id of the reading on the card; the card's click listener sends both as extras.
     */
    var x = 0
    var idd = 0
    var dataSize = 0
    /**
     * Chosen by changeChartWidth from the reading count; counts above four keep the last value.
     */
    var barWidthCus =0.1f
    /**
     * The per-bar query currently observed, kept so the next tap can detach it first.
     */
    private var barReading: LiveData<BpDataClass>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBpChartBinding.inflate(inflater, container, false)
        pref = TinyDB(requireContext())

        val dao = HrDatabase.getDatabase(requireActivity().applicationContext).bpDao()
        val bpRepo = BpRepo(dao)
        bpResultDataViewModel = ViewModelProvider(
            this,
            BpResultDataViewModelFactory(bpRepo)
        )[BpResultDataViewModel::class.java]
        // Each emission rebuilds the whole chart; an empty list leaves the chart and card as they
        // were.
        bpResultDataViewModel.bp.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                setMyChartValue(false)
                dataSize = it.size

                changeChartWidth()

                // The emitted list must be an ArrayList at runtime, or this cast throws.
                bpObjects = it as ArrayList<BpDataClass>
                // Bounds for the axis: bars span diastolic to systolic, so only those two ends
                // matter.
                for (bp in bpObjects) {
                    if (bp.sys > maxVal) maxVal = bp.sys.toDouble()
                    if (bp.dia < minVal) minVal = bp.dia.toDouble()
                }
                renderer =
                    RangeBarChartRenderer(
                        binding.chart,
                        binding.chart.animator,
                        binding.chart.viewPortHandler
                    )
                renderer.setOnBarClickListener(this)
                binding.chart.renderer = renderer
                // Order matters: setup attaches an empty data set, and addData fills data set 0,
                // returning without change if there is none.
                setup(binding.chart)
                addData(binding.chart)
                binding.chart.setVisibleXRangeMaximum(10f)
                // With at most ten x-units visible, this scrolls near the newest end; for 12
                // readings the view moves to x = 7.
                binding.chart.moveViewToX(dataSize.toFloat()-5)
                binding.chart.axisLeft.typeface = ResourcesCompat.getFont(requireActivity(),
                    R.font.sen_bold)
                if (pref.getBoolean("Mode", false)) {
                    binding.chart.axisLeft.textColor =
                        ContextCompat.getColor(requireContext(), R.color.white)

                } else binding.chart.axisLeft.textColor =
                    ContextCompat.getColor(requireContext(), R.color.black)

                binding.chart.axisLeft.setDrawAxisLine(false)
                binding.chart.axisLeft.setDrawGridLines(true)
                binding.chart.axisLeft.typeface = ResourcesCompat.getFont(requireActivity(),
                    R.font.sen_bold)
                binding.chart.axisRight.isEnabled = false
                binding.chart.xAxis.isEnabled = false
                hideValuesAndRedraw()
                // Highlights x equal to the list size on data set 0.
                binding.chart.highlightValue(it.size,0)
            }

            // Only set once a non-empty list has been seen. Each further emission with dataSize >
            // 0 replaces the observer registered here before.
            if(dataSize>0){
                // Clears any earlier observer first, so repeated emissions do not stack duplicate
                // card updates.
                bpResultDataViewModel.lastMeasurement.removeObservers(viewLifecycleOwner)
                bpResultDataViewModel.lastMeasurement.observe(viewLifecycleOwner, Observer {
                    if (it.isNotEmpty()) {
                        Log.d("itsize ", it.size.toString())

                        binding.cardView.visibility=View.VISIBLE
                        // Starts the card one full width to the left and transparent, then slides
                        // and fades it in over one second.
                        binding.cardView.translationX = -binding.cardView.width.toFloat()
                        binding.cardView.alpha = 0f

                        binding.cardView.animate()
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(1000)
                            .setInterpolator(AccelerateDecelerateInterpolator()).setListener(null)


                        val sdf = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                        binding.tvDate.text=sdf.format(it[0].date).toString()
                        binding.tvBpValue.text="${it[0].sys}/${it[0].dia}"
                        idd = it[0].id
                        x = it[0].x
                        // The range checks below are separate ifs, so when several match, the last
                        // one's colour and text win. For example, 150/85 matches both the
                        // 130–139/80–89 check and the 140–180/90–120 check and ends as
                        // hypertension2; 85/95 first matches hypotension, then is overwritten the
                        // same way.
                        if (it[0].sys < 90 || it[0].dia < 60) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hypo
                                ), android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.hypotension)
                        }

                        // Normal needs both values in range; 115/85 fails here on diastolic and
                        // falls to the next checks.
                        if (it[0].sys in 90..119 && it[0].dia in 60..79) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(requireActivity(), R.color.normal),
                                android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.normal)
                        }

                        if (it[0].sys in 120..129 && it[0].dia in 60..79) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.elevated
                                ), android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.elevated)

                        }

                        // The hypertension checks from here on use "or", so one value in range is
                        // enough.
                        if ((it[0].sys in 130..139) || (it[0].dia in 80..89)) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hypers1
                                ), android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.hypertension)
                        }

                        if ((it[0].sys in 140..180) || (it[0].dia in 90..120)) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hypers2
                                ), android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.hypertension2)
                        }

                        if ((it[0].sys > 180) || (it[0].dia > 120)) {
                            binding.bpTint.setColorFilter(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hypertensive
                                ), android.graphics.PorterDuff.Mode.MULTIPLY
                            )
                            binding.bpStatus.setText(R.string.hypertensive)
                        }
                    }

                })
            }
        })


        // The launch runs inside showAdAfterTime's callback, and is skipped if the fragment is no
        // longer attached to an activity.
        binding.cardView.setOnClickListener {
            activity?.let { activity ->
                activity.showAdAfterTime {
                val i=Intent(activity, MeasureBpActivity::class.java)
                // Passes the id and x of whichever reading the card shows last, whether it came
                // from the latest measurement or a bar tap.
                i.putExtra("edit","edit")
                i.putExtra("id", idd)
                i.putExtra("x",x)
                startActivity(i)
                }
            }
        }
        return binding.root
    }

    /**
     * Replaces all values of the first data set and notifies both the data and the chart so bounds
     * and drawing are recomputed.
     */
    private fun addData(chart: RangeBarChart) {
        val data: RangeBarData? = chart.data
        if (data != null) {
            var set = data.getDataSetByIndex(0)
            if (set == null) {
                return
            }
            set.setValues(getBpEntries())
            data.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun createSet(): RangeBarDataSet {

        // Starts with no entries; addData supplies them after setup attaches this set.
        val set = RangeBarDataSet(null, "RangeBar")
        Log.d("TAG", "CreateDataSet ${barWidthCus}")

        set.color = Color.parseColor("#2BDD9E")
        // The "Mode" preference picks white value text when true and black otherwise, matching the
        // axis labels.
        if (pref.getBoolean("Mode", false)) set.valueTextColor =
            ContextCompat.getColor(requireActivity(), R.color.white)
        else set.valueTextColor = ContextCompat.getColor(requireActivity(), R.color.black)
        // The bar width is fixed here and does not follow barWidthCus.
        set.barWidth = 0.5f
        set.isHighlightEnabled = true
        set.highLightColor = Color.CYAN
        set.setDrawValues(false)
        set.valueTextSize = 18f
        // Truncates values to whole numbers, so 119.7 shows as "119".
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                value.toInt().toString()
        }
        return set
    }

    private fun getBpEntries(): List<RangeBarEntry> {
        val entries: MutableList<RangeBarEntry> = ArrayList()
        // The list is walked in reverse. Each bar is placed at the reading's id, which a tap looks
        // up, spanning from diastolic (low) to systolic (high).
        for (bp in bpObjects.reversed()) {
            // Logs each id as it is turned into an entry.
            Log.d("items ",bp.id.toString())
            entries.add(RangeBarEntry(bp.id,bp.dia,bp.sys))
        }
        return entries
    }

    /**
     * Sets fixed chart styling and attaches a new data set, so any entries from a previous
     * emission are dropped before addData refills them.
     */
    private fun setup(chart: RangeBarChart) {
        chart.isScaleEnabled = false
        chart.setDrawGridBackground(false)
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.description.isEnabled=false
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Padding of 20 on both sides of the x-axis keeps the outer bars away from the chart
        // edges.
        xAxis.spaceMax=20f
        xAxis.spaceMin=20f
        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        // Pads the axis 40 below the lowest diastolic and 40 above the highest systolic; readings
        // spanning 70 to 140 give an axis from 30 to 180.
        leftAxis.axisMinimum = minVal.toFloat() - 40f
        leftAxis.axisMaximum = maxVal.toFloat() + 40f
        leftAxis.labelCount=(6)
        leftAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sen_bold)
        leftAxis.textSize = 17f

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        chart.legend.isEnabled = false
        val dataBars = RangeBarData(createSet())
        chart.data = dataBars
    }

    /**
     * Relies on setup having attached data; chart.data would otherwise be null here.
     */
    private fun hideValuesAndRedraw() {
        binding.chart.data.setDrawValues(false)

        binding.chart.invalidate()
    }

    /**
     * The value received is passed to getBpById as a reading id, matching the x position
     * getBpEntries gives each bar.
     */
    override fun onBarClick(barIndex: Int) {
        if(lastIndex!=barIndex) {
            binding.cardView.visibility=View.VISIBLE
            lastIndex = barIndex
            // This observes with the fragment's own lifecycle, not the view lifecycle used
            // elsewhere; the bar tapped before stops being observed.
            barReading?.removeObservers(this)
            barReading = bpResultDataViewModel.getBpById(barIndex)
            // Uses the same date format and status checks as the latest-reading card, so the last
            // matching range decides the text and tint here too.
            barReading!!.observe(this, Observer {
                val sdf = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                binding.tvDate.text=sdf.format(it.date).toString()
                binding.tvBpValue.text="${it.sys}/${it.dia}"
                idd = it.id
                x = it.x
                if (it.sys < 90 || it.dia < 60) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.hypo),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.hypotension)
                }

                if (it.sys in 90..119 && it.dia in 60..79) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.normal),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.normal)
                }

                if (it.sys in 120..129 && it.dia in 60..79) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.elevated),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.elevated)

                }

                if ((it.sys in 130..139) || (it.dia in 80..89)) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.hypers1),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.hypertension)
                }

                if ((it.sys in 140..180) || (it.dia in 90..120)) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.hypers2),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.hypertension2)
                }

                if ((it.sys > 180) || (it.dia > 120)) {
                    binding.bpTint.setColorFilter(
                        ContextCompat.getColor(requireActivity(), R.color.hypertensive),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    binding.bpStatus.setText(R.string.hypertensive)
                }

            })
        }
    }
    /**
     * Maps reading counts from one to four to a preset width, keeping the current value for any
     * other count.
     */
    fun changeChartWidth(){
        val layoutParams = binding.chart.layoutParams

        if(dataSize==1){
            barWidthCus=0.065f
        }
        else if(dataSize==2){
            barWidthCus=0.085f
        }
        else if(dataSize==3){
            barWidthCus=0.12f
        }
        else if(dataSize==4){
            barWidthCus=0.2f
        }

        // Apply new layoutParams
        binding.chart.layoutParams = layoutParams

    }
}
