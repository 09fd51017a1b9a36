/*
 * Binds heart rate readings to RecyclerView rows and reports card taps with the reading's id and
 * x. onBindViewHolder hands each reading to ViewHolder.bind. bind writes the bpm, an English date,
 * the stored state text and the age in locale digits, then picks a normal, slow or fast heart icon
 * and label from bpm.
 */
package com.example.heartratemonitorapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ItemHrHistoryBinding
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import java.text.SimpleDateFormat
import java.util.Locale

class HrHistoryAdapter(
    private val dataList: ArrayList<HrDataClass>,
    private val listener : OnHrItemClickListener) :
    RecyclerView.Adapter<HrHistoryAdapter.ViewHolder>() {

    interface OnHrItemClickListener {
        fun onHrItemClick(id: Int,x: Int)
    }


    class ViewHolder(val binding: ItemHrHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HrDataClass) {

            binding.tvHrValue.text = data.bpm.toString()
            // Locale.ENGLISH keeps month names in English even when the age below uses Arabic,
            // Hindi or Bengali digits.
            val formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(data.date)
            binding.tvDate.text = formattedDate
            // state is shown as stored, with no translation.
            binding.hrStatus.text = data.state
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

            // The three ranges cover every bpm with no overlap. 60..100 is inclusive, so 60 and
            // 100 are normal, 59 is slow and 101 is fast. One branch always runs, so a recycled
            // row's icon and label are always replaced.
            if (data.bpm >= 60 && data.bpm <= 100) {
                binding.hrTint.setImageResource(R.drawable.broken_heart_normal)
                binding.hrRateStatus.setText(R.string.hr_result_activity_normal)
            } else if (data.bpm < 60) {
                binding.hrTint.setImageResource(R.drawable.broken_heart_slow)
                binding.hrRateStatus.setText(R.string.hr_result_activity_slow)
            } else if (data.bpm > 100) {
                binding.hrTint.setImageResource(R.drawable.broken_heart_fast)
                binding.hrRateStatus.setText(R.string.hr_result_activity_fast)
            }


        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hdc = dataList[position]
        holder.bind(hdc)
        // The listener is set again on each bind and captures this reading, so a recycled card
        // reports the item it now shows.
        holder.binding.cardView.setOnClickListener {
            listener.onHrItemClick(hdc.id,hdc.x)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder =
            ItemHrHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binder)
    }

}
