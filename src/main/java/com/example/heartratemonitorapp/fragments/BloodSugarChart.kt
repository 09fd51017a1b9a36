/*
 * Shows stored blood sugar readings as a scrollable bar chart in mg/dL or mmol/l, with a detail
 * card for the newest or the tapped reading. onCreateView resets the stored unit, then init builds
 * the view model and observes the readings. For each nonempty list, init resets the axis bounds,
 * installs a renderer that reports bar taps back here, lets setup put a fresh data set on the
 * chart, and lets addData fill it from getBsEntries. A bottom sheet changes the unit, saves it to
 * preferences and runs init again, so the bars and the axis are rebuilt. Tapping a bar loads that
 * reading by id and rates it; tapping the card opens the measuring screen in edit mode for the
 * reading shown in the card.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.OnBarClickListener
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.activities.MeasureBsActivity
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentBloodSugarChartBinding
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.rangebarchart.RangeBarChart
import com.example.heartratemonitorapp.rangebarchart.RangeBarChartRenderer
import com.example.heartratemonitorapp.rangebarchart.RangeBarData
import com.example.heartratemonitorapp.rangebarchart.RangeBarDataSet
import com.example.heartratemonitorapp.rangebarchart.RangeBarEntry
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.getMyChartUnit
import com.example.heartratemonitorapp.utils.setMyChartUnit
import com.example.heartratemonitorapp.utils.setMyChartValue
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BsResultDataViewModelFactory
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shawnlin.numberpicker.NumberPicker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the OnBarClickListener of the renderer that init installs, so taps on bars arrive in
 * onBarClick.
 */
class BloodSugarChart : Fragment(), OnBarClickListener {


    /**
     * Inflated on first access and kept for the fragment's whole life, so a recreated view returns
     * the same root and the same views.
     */
    private val binding by lazy {
        FragmentBloodSugarChartBinding.inflate(layoutInflater)
    }
    /**
     * Number of readings in the latest nonempty emission; changeChartWidth and the scroll position
     * in init read it.
     */
    var dataSize = 0
    lateinit var bsResultDataViewModel: BsResultDataViewModel
    lateinit var bsObjects: ArrayList<BsDataClass>
    /**
     * Double.MIN_VALUE is the smallest positive double, so any positive reading replaces it; init
     * resets it before each scan.
     */
    var maxVal = Double.MIN_VALUE
    /**
     * Starts at the largest double, and the first reading scanned in init drops it to 0. Nothing
     * raises it again, so the y-axis starts at zero once data has arrived.
     */
    var minVal = Double.MAX_VALUE
    lateinit var renderer: RangeBarChartRenderer
    /**
     * Index of the last tapped bar; onBarClick ignores a tap on the same index as before.
     */
    var lastIndex = 9000000
    /**
     * Id and x of the reading in the detail card, set by the last-measurement observer or by a bar
     * tap, and sent as extras when the card is tapped.
     */
    var idd = 0
    var x = 0
    /**
     * Follows the picker wheel as it turns; it only reaches preferences when the save button is
     * pressed.
     */
    private var unit: String = "mg/dL"
    var barWidthCus = 0.1f
    private var barReading: LiveData<BsDataClass>? = null
    /**
     * Assigned in onCreateView before init and clickListners run, and both of them read the Mode
     * and unit keys through it.
     */
    lateinit var pref: TinyDB

    /**
     * Replaces the values of data set 0 with fresh entries. It returns without change until setup
     * has put data on the chart, so init calls setup first. Both notify calls are needed: the data
     * recomputes its bounds, then the chart recomputes its axes.
     */
    private fun addData(chart: RangeBarChart) {
        val data = chart.data ?: return
        var set = data.getDataSetByIndex(0)

        if (set == null) return
        set.setValues(getBsEntries())
        data.notifyDataChanged()
        chart.notifyDataSetChanged()
    }

    /**
     * Wires two taps: the unit row opens a picker bottom sheet, and the detail card opens
     * MeasureBsActivity for the reading it shows.
     */
    private fun clickListners() {
        binding.llGender.setOnClickListener {

            val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

            val view = layoutInflater.inflate(
                R.layout.condition_picker_bottomsheet, null
            )
            dialog.setContentView(view)

            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            dialog.show()
            val button: Button = dialog.findViewById(R.id.saveButtonAgePicker)!!
            val cancel: TextView = dialog.findViewById(R.id.cancelAgePicker)!!
            val tvHeading: TextView = dialog.findViewById(R.id.tvBmHeading)!!
            tvHeading.text = "Set Blood Sugar Unit"

            // Unit choices
            val arr = arrayOfNulls<String>(2)
            // Index 0 is mmol/l and index 1 is mg/dL, matching the initial value set below and the
            // when in the change listener.
            arr[0] = "mmol/l"
            arr[1] = "mg/dL"
            val numberPicker: NumberPicker = dialog.findViewById(R.id.number_picker)!!
            numberPicker.minValue = 0
            numberPicker.maxValue = 1
            numberPicker.displayedValues = arr

            if (pref.getBoolean("Mode", false)) {
                numberPicker.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                ))
            } else {
                numberPicker.setTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                ))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                ))
            }
            // The wheel opens on the current unit, so saving without turning it keeps that unit.
            if (unit == "mg/dL") numberPicker.value = 1 else numberPicker.value = 0
            numberPicker.setOnValueChangedListener { _, _, newVal ->
                when (newVal) {
                    0 -> {
                        unit = "mmol/l"
                    }
                    1 -> {
                        unit = "mg/dL"
                    }
                }
            }
            // Saving writes the unit to both preference stores (the unit key and setMyChartUnit)
            // and rebuilds the chart through init, then labels the row with the unit.
            button.setOnClickListener {
                requireActivity().showAdAfterTime {
                    if (unit == "mmol/l") {
                        // The unit is stored before init() runs, because getBsEntries
                        // converts the readings against the stored value.
                        pref.putString("unit", unit)
                        setMyChartUnit(true)
                        init()
                    }
                    if (unit == "mg/dL") {
                        pref.putString("unit", unit)
                        setMyChartUnit(false)
                        init()
                    }
                    binding.tvMale.text = unit
                    dialog.dismiss()
                }
            }
            cancel.setOnClickListener {

                dialog.dismiss()
            }

        }

        // activity?.let skips the tap when the fragment is detached, and idd and x carry whichever
        // reading the card showed last.
        binding.cardView.setOnClickListener {
            activity?.let {
                it.showAdAfterTime {
                    val i = Intent(it, MeasureBsActivity::class.java)
                    i.putExtra("edit", "edit")
                    i.putExtra("id", idd)
                    i.putExtra("x", x)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Builds the single data set that setup wraps in RangeBarData; its value text colour follows
     * the Mode preference.
     */
    private fun createSet(): RangeBarDataSet {
        val set = RangeBarDataSet(null, "RangeBar")
        Log.d("TAG", "CreateDataSet $barWidthCus")
        set.color = Color.parseColor("#2BDD9E")
        if (pref.getBoolean("Mode", false)) {
            set.valueTextColor = ContextCompat.getColor(requireActivity(), R.color.white)
        } else {
            set.valueTextColor = ContextCompat.getColor(requireActivity(), R.color.black)
        }

        set.barWidth = 0.5f
        set.isHighlightEnabled = true
        set.setHighLightColor(Color.CYAN)
        set.setDrawValues(false)
        set.valueTextSize = 18f
        // Truncates toward zero, so 5.9 would print as 5; setDrawValues(false) keeps these labels
        // hidden.
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        return set
    }

    /**
     * Builds one bar per reading and converts each reading to the unit stored under the unit key
     * before plotting it.
     */
    private fun getBsEntries(): List<RangeBarEntry> {
        val entries: MutableList<RangeBarEntry> = ArrayList()

        // Entries are built from the newest-first order reversed, and each bar is placed at the
        // stored item.id, not at its position in the list.
        for (item in bsObjects.reversed()) {
            Log.d("items ", item.id.toString())
            // The conversion rewrites the item itself, blu included, so a second call on the same
            // list does not convert it again. For example, 5.5 mmol/l with unit mg/dL becomes 5.5
            // * 18.0182 = 99.1001, stored as "99.1" mg/dL.
            if (pref.getString("unit") == "mg/dL" && item.blu == "mmol/l") {
                item.blu = "mg/dL"
                item.ad = mmtomgConverter(item.ad.toDouble())
            }
            if (pref.getString("unit") == "mmol/l" && item.blu == "mg/dL") {
                item.blu = "mmol/l"
                item.ad = mgtommConverter(item.ad.toDouble())
            }
            // Each bar spans from 0 up to the reading's value.
            entries.add(RangeBarEntry(
                item.id,
                0.0f,
                item.ad.toFloat()
            ))
        }


        return entries
    }

    /**
     * Can run more than once: from onCreateView and after every unit save. Each run rebuilds the
     * view model lookup and the observer.
     */
    internal fun init() {
        if (pref.getBoolean("Mode", false)) {
            binding.ivUnitChart.setImageResource(R.drawable.arrow_drop_down)
        } else {
            binding.ivUnitChart.setImageResource(R.drawable.arrow_drop_down_light)
        }
        val application = requireActivity().applicationContext
        val repository = BsRepo(HrDatabase.getDatabase(application).bsDao())
        // A ViewModelProvider tied to this fragment returns the same view model on repeated init
        // calls, so the readings LiveData is shared between runs.
        bsResultDataViewModel = ViewModelProvider(this, BsResultDataViewModelFactory(repository)).get(BsResultDataViewModel::class.java)
        // An empty list leaves the chart unset and the card hidden. setup() and addData() run only
        // once readings exist. A unit switch runs init() again, which replaces this observer.
        bsResultDataViewModel.bs.removeObservers(viewLifecycleOwner)
        bsResultDataViewModel.bs.observe(viewLifecycleOwner, Observer { readings ->
            if (readings.isNotEmpty()) {
                setMyChartValue(true)
                dataSize = readings.size
                changeChartWidth()
                // The cast requires the LiveData to emit an ArrayList, otherwise it throws
                // ClassCastException. getBsEntries later mutates these same objects.
                this.bsObjects = readings as ArrayList<BsDataClass>
                // Each emission and unit switch sets the axis afresh from the readings it shows.
                maxVal = Double.MIN_VALUE
                // In mmol/l maxVal comes from the raw values without conversion, while setup fixes
                // the top of the axis at 20 whatever maxVal is.
                if (getMyChartUnit()) {
                    for (item in bsObjects) {
                        if (item.ad.toDouble() > maxVal) {
                            maxVal = item.ad.toDouble()

                        }
                        if (0.0 < minVal) {
                            minVal = 0.0
                        }
                    }

                } else {
                    // The mg/dL axis is set from each reading as the bars draw it: one stored in
                    // mmol/l counts converted.
                    for (item in bsObjects) {
                        val mg = if (item.blu == "mmol/l") mmtomgConverter(item.ad.toDouble()).toDouble() else item.ad.toDouble()
                        // For example, readings of 5.5 mmol/l and 140 mg/dL give 99.1 and 140, so
                        // maxVal is 140 and setup puts the top of the axis at 220.
                        if (mg > maxVal) {
                            maxVal = mg

                        }
                        if (0.0 < minVal) {
                            minVal = 0.0
                        }
                    }
                }

                // A new renderer on each emission reconnects the bar-tap listener to this
                // fragment, and it is installed before setup so it draws the new data.
                renderer =
                    RangeBarChartRenderer(binding.chart, binding.chart.animator, binding.chart.viewPortHandler)
                renderer.setOnBarClickListener(this)
                binding.chart.renderer = renderer
                setup(binding.chart)
                addData(binding.chart)
                // At most 10 x units are visible at once; with 12 readings the view scrolls so its
                // left edge sits at x = 7.
                binding.chart.setVisibleXRangeMaximum(10f)
                binding.chart.moveViewToX(dataSize.toFloat() - 5)
                binding.chart.axisLeft.typeface =
                    ResourcesCompat.getFont(requireActivity(), R.font.sen_bold)
                if (pref.getBoolean("Mode", false)) {
                    binding.chart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.white)
                } else {
                    binding.chart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.black)
                }
                binding.chart.axisLeft.setDrawAxisLine(false)
                binding.chart.axisLeft.setDrawGridLines(true)
                binding.chart.axisLeft.typeface =
                    ResourcesCompat.getFont(requireActivity(), R.font.sen_bold)
                binding.chart.axisRight.isEnabled = false
                binding.chart.xAxis.isEnabled = false


                hideValuesAndRedraw()
                // Highlights x = readings.size in data set 0.
                binding.chart.highlightValue(readings.size, 0);

                // Always true inside the nonempty branch, so each nonempty emission adds an
                // observer on lastMeasurement.
                if (dataSize > 0) {
                    bsResultDataViewModel.lastMeasurement.observe(viewLifecycleOwner,
                        Observer { item ->
                            if (item.isNotEmpty()) {
                                Log.d("itsize ", item.size.toString())
                                binding.cardView.visibility = View.VISIBLE
                                // The card starts one card width to the left and fully
                                // transparent, then slides and fades in over 1000 ms.
                                binding.cardView.translationX = (-binding.cardView.width).toFloat()

                                binding.cardView.alpha = 0f
                                binding.cardView.animate()
                                    .translationX(0f)
                                    .alpha(1f)
                                    .setDuration(1000)
                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                    .setListener(null)

                                // Locale.ENGLISH keeps month names in English whatever the device
                                // language is.
                                val date = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                                    .format(item[0].date)

                                binding.tvDate.text = date
                                // Only the first item of the list is shown, and its id and x
                                // become the extras for the card's edit intent.
                                binding.tvBpValue.text = item[0].ad

                                idd = item[0].id
                                x = item[0].x

                            }
                        })
                }
            }
        })

    }

    /**
     * One decimal at most, with trailing zeros dropped. For example, 180 * 0.0555 = 9.99, which
     * prints as "10". English symbols keep the point that toFloat reads, whatever the language.
     */
    private fun mgtommConverter(mgdlValue: Double): String {
        return (DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(mgdlValue * 0.0555)).toString()
    }

    /**
     * Same rounding as mgtommConverter, so 7.0 * 18.0182 = 126.1274 gives "126.1".
     */
    private fun mmtomgConverter(mmolValue: Double): String {
        return (DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(mmolValue * 18.0182)).toString()
    }

    /**
     * Styles the axes from the current minVal and maxVal, so init must finish its scan before
     * calling it.
     */
    private fun setup(chart: RangeBarChart) {
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setBackgroundColor(Color.TRANSPARENT)

        // disable description text
        chart.description.isEnabled = false


        // X-axis style
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.spaceMax = 20F
        xAxis.spaceMin = 20F
        // Y-axis style
        val yAxis = chart.axisLeft
        yAxis.setDrawGridLines(false)
        // The mmol/l axis runs from minVal to a fixed 20; the mg/dL axis runs from minVal to
        // maxVal plus 80, which leaves room above the tallest bar.
        if (getMyChartUnit()) {
            yAxis.axisMinimum = minVal.toFloat() - 0f
            yAxis.axisMaximum = 20f
        } else {
            yAxis.axisMinimum = minVal.toFloat() - 0.0f
            yAxis.axisMaximum = maxVal.toFloat() + 80.0f
        }
        yAxis.labelCount = 6
        yAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sen_bold)
        yAxis.textSize = 17f


        // Y-axis style
        val yAxis2 = chart.axisRight
        yAxis2.isEnabled = false

        // Legend style
        val legendL = chart.legend
        legendL.isEnabled = false

        // Data
        val data = RangeBarData(createSet())

        // Each call installs a new data object with an empty set, and addData then fills it.
        chart.data = data
    }

    /**
     * Turns off value labels on every data set and redraws the chart.
     */
    private fun hideValuesAndRedraw() {
        binding.chart.data.setDrawValues(false)
        binding.chart.invalidate()
    }

    /**
     * Maps one to four readings to a bar width and leaves barWidthCus unchanged for five or more.
     */
    fun changeChartWidth() {

        val layoutParams: ViewGroup.LayoutParams = binding.chart.layoutParams
        if (dataSize == 1) {
            barWidthCus = 0.065f
        } else if (dataSize == 2) {
            barWidthCus = 0.085f
        } else if (dataSize == 3) {
            barWidthCus = 0.12f
        } else if (dataSize == 4) {
            barWidthCus = 0.2f
        }
        // Assigning the same params back makes the view request a new layout pass.
        binding.chart.layoutParams = layoutParams
    }

    /**
     * Shows the tapped reading in the detail card, rates it, and keeps following it while it
     * changes.
     */
    override fun onBarClick(barIndex: Int) {
        if (lastIndex != barIndex) {
            binding.cardView.visibility = View.VISIBLE
            lastIndex = barIndex
            // The bar tapped before stops being observed.
            barReading?.removeObservers(this)
            // The bar index is passed on as a reading id, and observing uses the fragment's
            // lifecycle, not the view's.
            barReading = bsResultDataViewModel.getBsById(barIndex)
            barReading!!
                .observe(this, {
                    val date = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                        .format(it.date)

                    binding.tvDate.text = date
                    binding.tvBpValue.text = it.ad
                    binding.tvUnit.text = it.blu

                    idd = it.id
                    x = it.x

                    // Whole mg/dL values are compared after truncation: below 72 is low, so 71.9
                    // gives 71 and counts as low.
                    if ((it.ad.toDouble()
                            .toInt() < 72 && it.blu == "mg/dL")
                        || (it.ad.toDouble()
                            .toInt() < 4 && it.blu == "mmol/l")
                    ) {

                        binding.bpTint.setImageResource(R.drawable.union_item_low)
                        binding.bpStatus.setText(R.string.blood_sugar_low)

                    }
                    // The checks run in order and a later match overwrites an earlier one. So 99
                    // mg/dL and 5.5 mmol/l end as pre-diabetes, and 7.0 mmol/l ends as diabetes. A
                    // unit other than these two leaves the previous status in place.
                    if ((it.ad.toDouble()
                            .toInt() in 72..99 && it.blu == "mg/dL")
                        || ((it.ad.toDouble()) in 4.0..5.5) && it.blu == "mmol/l"
                    ) {
                        binding.bpTint.setImageResource(R.drawable.union_item_normal)
                        binding.bpStatus.setText(R.string.normal)

                    }
                    if ((it.ad.toDouble()
                            .toInt() in 99..126 && it.blu == "mg/dL")
                        || ((it.ad.toDouble()) in 5.5..7.0) && it.blu == "mmol/l"
                    ) {
                        binding.bpTint.setImageResource(R.drawable.union_item_pre_diabetes)
                        binding.bpStatus.setText(R.string.pre_diabetes)

                    }
                    if ((it.ad.toDouble()
                            .toInt() > 126 && it.blu == "mg/dL")
                        || ((it.ad.toDouble()) >= 7.0) && it.blu == "mmol/l"
                    ) {
                        binding.bpTint.setImageResource(R.drawable.union_item_diabetes)
                        binding.bpStatus.setText(R.string.diabetes)

                    }


                })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Preferences are created first because init and clickListners read them.
        pref = TinyDB(requireContext())
        // Every new view starts in mg/dL, whatever unit was saved before, because
        // getBsEntries reads this key.
        pref.putString("unit", "mg/dL")
        // init runs before the click listeners exist, so the chart can start loading while the
        // listeners are being attached.
        init()
        clickListners()
        return binding.root
    }
}
