/*
 * Shows a subscription offer with weekly, monthly and yearly plans, lets the user pick one, and
 * starts the purchase through ViewModelPremium. The integer selected links the plan buttons, their
 * highlighting and the subscribe button. The "Mode" preference picks between two drawable sets for
 * the background, the close icon and the inactive plan buttons. Prices arrive as LiveData of SKU
 * details. If any of the three SKUs is reported as not purchasable, it is recorded as owned and
 * the screen closes. Close, back and that owned case all leave through goToMain, which routes by
 * the InfoActivity extra.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Window
import android.widget.TextView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ActivityPremiumBinding
import com.example.heartratemonitorapp.subscription.ViewModelPremium
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.fullScreen
import com.example.heartratemonitorapp.utils.howToUnsub
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumActivity : BaseActivity() {

    lateinit var binding: ActivityPremiumBinding
    var tinyDB: TinyDB? = null
    private lateinit var checkInfoActivity: String
    /**
     * Index of the chosen plan: 0 weekly, 1 monthly, 2 yearly. updateUi, updateUiLight and the
     * subscribe handler all read it with this mapping.
     */
    private var selected: Int = 0
    /**
     * These IDs must equal the sku field of the details the ViewModel delivers. Both the
     * getBySkuId lookups and the price placement in the observer depend on that match.
     */
    private val yearlySkuId = "sku_yearlysubscription_removeads"
    private val monthlySkuId = "sku_monthlysubscription_removeads"
    private val weeklySkuId = "sku_weeklysubscription_removeads"
    private val premiumViewModel: ViewModelPremium by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = TinyDB(this)

        // The extra is turned into text by string interpolation, so a missing extra becomes the
        // literal "null". goToMain sends that case to its else branch.
        checkInfoActivity = "${intent.getStringExtra("InfoActivity")}"


        // Weekly is preselected, so one plan is highlighted before any tap.
        selected = 0
        if (pref.getBoolean("Mode", false)) {
            updateUi(selected)
        } else {
            updateUiLight(selected)
        }

        val cancelSubscription = getString(R.string.cancel_sub)
        val unsubTextPartOne = getString(R.string.unsub_string_part_one)
        val unsubTextPartTwo = getString(R.string.unsub_string_part_two)
        // The unsubscribe text is built as HTML so the cancel phrase shows bold, underlined and
        // light blue between the two translated parts.
        val finalUnsubText =
            "$unsubTextPartOne <b><u><font color='#ADD8E6'>$cancelSubscription</font></u></b> $unsubTextPartTwo"
        binding.howToUnsubscribe.setText(Html.fromHtml(finalUnsubText), TextView.BufferType.SPANNABLE)

        if (pref.getBoolean("Mode", false)) {
            binding.clRootPremium.setBackgroundResource(R.drawable.splash_1)
            binding.close.setImageResource(R.drawable.cross)
        } else {
            binding.clRootPremium.setBackgroundResource(R.drawable.splash_bg_light)
            binding.close.setImageResource(R.drawable.cross_light)
        }

        val window: Window? = window
        window?.let { fullScreen(this, it) }
        tinyDB = TinyDB(applicationContext)
        Log.d("CheckValueLog", "${tinyDB!!.getString("unit")}")

        binding.weekly.setOnClickListener {
            selected = 0
            if (pref.getBoolean("Mode", false)) {
                updateUi(selected)
            } else {
                updateUiLight(selected)
            }
        }
        binding.monthly.setOnClickListener {
            selected = 1
            if (pref.getBoolean("Mode", false)) {
                updateUi(selected)
            } else {
                updateUiLight(selected)
            }
        }
        binding.yearly.setOnClickListener {
            selected = 2
            if (pref.getBoolean("Mode", false)) {
                updateUi(selected)
            } else {
                updateUiLight(selected)
            }
        }

        binding.close.setOnClickListener {
            goToMain()
        }

        // Any value other than 0 or 1 falls to the yearly SKU. If getBySkuId returns null, for
        // example before the SKU details are available, the tap does nothing.
        binding.btSubscribe.setOnClickListener {
            if (selected == 0) {
                premiumViewModel.getBySkuId(weeklySkuId)?.let { premiumViewModel.makePurchase(this, it) }
            } else if (selected == 1) {
                premiumViewModel.getBySkuId(monthlySkuId)?.let { premiumViewModel.makePurchase(this, it) }
            } else {
                premiumViewModel.getBySkuId(yearlySkuId)?.let { premiumViewModel.makePurchase(this, it) }
            }
        }


        binding.howToUnsubscribe.setOnClickListener {
            howToUnsub(this)
        }

        // A SKU that can no longer be purchased is already owned
        premiumViewModel.getSubSkuDetailsModelListLiveData().observe(this) {
            // Each entry is checked against all three IDs. A match writes its price with a leading
            // space and a " /-" suffix, so a price of "$1.99" shows as " $1.99 /-". Entries with
            // other IDs are only logged.
            for (sku in it) {
                Log.d("Price", sku.toString())
                if (sku.sku == weeklySkuId) {
                    val price = sku.price
                    binding.priceWeekly.text = " "+price+" /-"
                    if (!sku.canPurchase) {
                        tinyDB?.putBoolean("isPurchased", true)
                        goToMain()
                    }
                }
                if (sku.sku == monthlySkuId) {
                    val price = sku.price
                    binding.priceMonthly.text = " "+price+" /-"
                    if (!sku.canPurchase) {
                        tinyDB?.putBoolean("isPurchased", true)
                        goToMain()
                    }
                }
                if (sku.sku == yearlySkuId) {
                    val price = sku.price
                    binding.priceYearly.text = " "+price+" /-"

                    if (!sku.canPurchase) {
                        tinyDB?.putBoolean("isPurchased", true)
                        goToMain()
                    }
                }
            }
        }
    }

    /**
     * Gives the button for the given index btn_active and resets the other two to btn_inactive.
     * This variant is used when "Mode" is true. Indices outside 0..2 change nothing.
     */
    fun updateUi(selectedOptopn: Int) {
        when (selectedOptopn) {
            0 -> {
                binding.weekly.setBackgroundResource(R.drawable.btn_active)
                binding.monthly.setBackgroundResource(R.drawable.btn_inactive)
                binding.yearly.setBackgroundResource(R.drawable.btn_inactive)
            }
            1 -> {
                binding.monthly.setBackgroundResource(R.drawable.btn_active)
                binding.weekly.setBackgroundResource(R.drawable.btn_inactive)
                binding.yearly.setBackgroundResource(R.drawable.btn_inactive)
            }
            2 -> {
                binding.yearly.setBackgroundResource(R.drawable.btn_active)
                binding.weekly.setBackgroundResource(R.drawable.btn_inactive)
                binding.monthly.setBackgroundResource(R.drawable.btn_inactive)
            }
        }
    }

    /**
     * Uses the same index mapping as updateUi, for when "Mode" is false. The only difference is
     * the light inactive drawable, while btn_active is shared by both.
     */
    fun updateUiLight(selectedOptopn: Int) {
        when (selectedOptopn) {
            0 -> {
                binding.weekly.setBackgroundResource(R.drawable.btn_active)
                binding.monthly.setBackgroundResource(R.drawable.btn_inactive_light)
                binding.yearly.setBackgroundResource(R.drawable.btn_inactive_light)
            }
            1 -> {
                binding.monthly.setBackgroundResource(R.drawable.btn_active)
                binding.weekly.setBackgroundResource(R.drawable.btn_inactive_light)
                binding.yearly.setBackgroundResource(R.drawable.btn_inactive_light)
            }
            2 -> {
                binding.yearly.setBackgroundResource(R.drawable.btn_active)
                binding.weekly.setBackgroundResource(R.drawable.btn_inactive_light)
                binding.monthly.setBackgroundResource(R.drawable.btn_inactive_light)
            }
        }
    }

    /**
     * Back goes through goToMain, so the user ends up where the close button would take them.
     */
    override fun onBackPressed() {
        goToMain()
    }

    /**
     * Chooses the exit from the InfoActivity extra. "BloodPressure", "Counter" and "Stats" reopen
     * DashBoardActivity with that value as the MoveActivity extra. "BloodSugar" and "premium" only
     * finish this activity. Any other value, including "null", starts DashBoardActivity without an
     * extra. Every branch finishes this activity.
     */
    private fun goToMain(){
        when (checkInfoActivity) {
            "BloodPressure" -> {
                val intent = Intent(this, DashBoardActivity::class.java)
                intent.putExtra("MoveActivity", "BloodPressure")
                startActivity(intent)
                finish()
            }
            "Counter" -> {
                val intent = Intent(this, DashBoardActivity::class.java)
                intent.putExtra("MoveActivity", "Counter")
                startActivity(intent)
                finish()
            }
            "BloodSugar" -> {
                finish()
            }
            "Stats" -> {
                val intent = Intent(this, DashBoardActivity::class.java)
                intent.putExtra("MoveActivity", "Stats")
                startActivity(intent)
                finish()
            }
            "premium" -> {
                finish()
            }
            else -> {
                startActivity(Intent(this, DashBoardActivity::class.java))
                finish()
            }
        }
    }

}
