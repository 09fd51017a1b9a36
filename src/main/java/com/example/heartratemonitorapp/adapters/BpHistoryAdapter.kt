/*
 * Binds a list of blood pressure readings to RecyclerView rows, one card per reading.
 * onCreateViewHolder inflates the row layout. onBindViewHolder takes the reading at the position,
 * hands it with the adapter's context to ViewHolder.bind, and makes a card tap report the
 * reading's id and x to the listener. bind fills the value, date, pulse and age texts, then picks
 * a status colour and label from the systolic and diastolic numbers.
 */
package com.example.heartratemonitorapp.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ItemBpHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * dataList is held by reference, so the row count follows whatever the caller's list holds when
 * the RecyclerView next asks.
 */
class BpHistoryAdapter(
    private val dataList: ArrayList<BpDataClass>,
    private val context : Context,
    private val listener: OnClickBpHistoryItem
) : RecyclerView.Adapter<BpHistoryAdapter.ViewHolder>() {

    interface OnClickBpHistoryItem{
        fun OnItemCliclBpHistory(id: Int,x: Int)
    }

    class ViewHolder(val binding: ItemBpHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: BpDataClass, context : Context) {


            binding.tvBpValue.text = "${data.sys}/${data.dia}"

            // Locale.ENGLISH keeps month names in English whatever the app language is, and a new
            // formatter is built on every bind.
            val formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(data.date)
            binding.tvDate.text = formattedDate


            binding.pulse.text = "${data.pulse} " + context.getString(R.string.dashboard_bpm_text)

            // Only the age is switched to Arabic, Hindi or Bengali digits when currentLangCode
            // matches. The BP value and pulse keep the plain digits from the string templates
            // above.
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
            // The six checks are separate ifs, not else-ifs, so when several match, the last one
            // wins. For example, sys 135 with dia 70 sets hypertension, while sys 85 with dia 95
            // first sets hypotension and then the dia 90..120 check overwrites it with stage 2.
            // Every sys/dia pair meets at least one check, so a recycled row's tint and label are
            // always replaced.
            if (data.sys < 90||data.dia < 60){

                // MULTIPLY blends the status colour into bpTint's drawable instead of replacing
                // the drawable.
                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.hypo),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.hypotension)
            }
            if (data.sys in 90..119 && data.dia in 60..79){

                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.normal),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.normal)
            }
            if (data.sys in 120..129 && data.dia in 60..79){
                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.elevated),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.elevated)
            }
            if ((data.sys in 130..139) || (data.dia in 80..89)){

                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.hypers1),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.hypertension)
            }
            if ((data.sys in 140..180) || (data.dia in 90..120)){

                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.hypers2),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.hypertension2)
            }
            // This check runs last, so one number past its limit decides the result. For example,
            // sys 170 with dia 125 first matches stage 2 through sys, then ends as hypertensive
            // through dia.
            if (data.sys > 180 || data.dia > 120){

                binding.bpTint.setColorFilter(
                    ContextCompat.getColor(context, R.color.hypertensive),
                    PorterDuff.Mode.MULTIPLY
                )
                binding.bpStatus.setText(R.string.hypertensive)
            }



        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BpHistoryAdapter.ViewHolder, position: Int) {
        val bdc = dataList[position]
        // The click listener is set again on every bind and captures this reading, so a recycled
        // card reports the item it currently shows.
        holder.bind(bdc,context)

        holder.binding.cardView.setOnClickListener {
            listener.OnItemCliclBpHistory(bdc.id,bdc.x)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BpHistoryAdapter.ViewHolder {
        val binder = ItemBpHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binder)
    }

}
