/*
 * Binds blood sugar readings to RecyclerView rows and reports card taps to a listener with the
 * reading's id and x. onBindViewHolder passes each reading and the adapter's context to
 * ViewHolder.bind. bind shows the stored value and unit, the date, the age in locale digits and a
 * translated condition, then picks a low, normal, pre-diabetes or diabetes icon and label. That
 * choice parses the value string and needs the unit string to equal exactly "mg/dL" or "mmol/l".
 */
package com.example.heartratemonitorapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ItemBsHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import java.text.SimpleDateFormat
import java.util.Locale

class BsHistoryAdapter(
    private val dataList: ArrayList<BsDataClass>,
    private val context : Context,
    private val listener : OnClickBsHistoryItem
) :
    RecyclerView.Adapter<BsHistoryAdapter.ViewHolder>() {

    interface OnClickBsHistoryItem {
        fun OnItemCliclBsHistory(id: Int,x: Int)
    }

    class ViewHolder(val binding: ItemBsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: BsDataClass, context : Context) {

            // ad and blu are shown exactly as stored; only the age below is turned into Arabic,
            // Hindi or Bengali digits.
            binding.tvBpValue.text = data.ad
            // Locale.ENGLISH keeps month names in English whatever the app language is.
            val formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(data.date)
            binding.tvDate.text = formattedDate
            binding.tvUnit.text = data.blu
            if (currentLangCode == "ar"){
                val arabicAge = getArabicNumberString(data.age)
                binding.age.text = arabicAge
            }
            else if (currentLangCode == "hi"){
                val hindiAge = getHindiNumberString(data.age)
                binding.age.text = hindiAge
            }
            else if (currentLangCode == "bn"){
                val bengaliAge = getBengaliNumberString(data.age)
                binding.age.text = bengaliAge
            }
            else binding.age.text = data.age.toString()
            // These lowercase keys are mapped to the current language. Any other condition (one
            // stored in another language, as MeasureBsActivity stores the picked label) shows as stored.
            when(data.condition){
                "before exercise"-> binding.pulse.text = context.getString(R.string.before_exercise)
                "after exercise"-> binding.pulse.text = context.getString(R.string.after_exercise)
                "asleep" -> binding.pulse.text = context.getString(R.string.asleep)
                "fasting" -> binding.pulse.text = context.getString(R.string.fasting)
                "before a meal" -> binding.pulse.text = context.getString(R.string.before_meal)
                "after a meal 1 hour" -> binding.pulse.text = context.getString(R.string.after_a_meal_1_hour)
                "after a meal 2 hour" -> binding.pulse.text = context.getString(R.string.after_a_meal_2_hour)
                "default" -> binding.pulse.text = context.getString(R.string.default1)
                else -> binding.pulse.text = data.condition
            }
            if ((data.ad.toDouble().toInt() < 72 && data.blu == "mg/dL")
                ||(data.ad.toDouble().toInt() < 4 && data.blu == "mmol/l")){

                binding.bpTint.setImageResource(R.drawable.union_item_low)
                binding.bpStatus.setText(R.string.blood_sugar_low)
            }
            // The ranges share their edges and the ifs are separate, so the later label wins. For
            // example, 99 mg/dL matches normal and then pre-diabetes overwrites it. In the same
            // way, 5.5 mmol/l ends as pre-diabetes and 7.0 mmol/l as diabetes.
            if ((data.ad.toDouble().toInt() in 72..99 && data.blu == "mg/dL")
                || (data.ad.toDouble() in 4.0..5.5 && data.blu == "mmol/l")){

                binding.bpTint.setImageResource(R.drawable.union_item_normal)
                binding.bpStatus.setText(R.string.normal)
            }
            if ((data.ad.toDouble().toInt() in 99..126 && data.blu == "mg/dL")
                || (data.ad.toDouble() in 5.5..7.0 && data.blu == "mmol/l")){

                binding.bpTint.setImageResource(R.drawable.union_item_pre_diabetes)
                binding.bpStatus.setText(R.string.pre_diabetes)
            }
            // Above 126 mg/dL counts as diabetes, checked after cutting the decimals, so 126.9
            // stays pre-diabetes; from 7.0 mmol/l also counts. If blu equals neither unit string,
            // none of the four branches runs and the row keeps whatever icon and label it had.
            if ((data.ad.toDouble().toInt() > 126 && data.blu == "mg/dL")
                ||(data.ad.toDouble() >= 7.0 && data.blu == "mmol/l")){

                binding.bpTint.setImageResource(R.drawable.union_item_diabetes)
                binding.bpStatus.setText(R.string.diabetes)
            }





        }
    }






    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BsHistoryAdapter.ViewHolder, position: Int) {
        val bdc = dataList[position]
        // A new click listener is set on each bind and captures this reading, so recycled cards
        // report the item they now show.
        holder.bind(bdc,context)

        holder.binding.cardView.setOnClickListener {
            listener.OnItemCliclBsHistory(bdc.id,bdc.x)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BsHistoryAdapter.ViewHolder {
        val binder =
            ItemBsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binder)
    }

}
