/*
 * Fills a RecyclerView with step-history rows, one per HistoryModel. Each row shows the step count
 * and date, plus a calorie figure and a distance that are both worked out from the step count, and
 * an icon chosen by step range. The list starts as the constructor argument. setData later swaps
 * the whole list and redraws every row.
 */
package com.example.heartratemonitorapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.stepcounter.history.HistoryModel

class ImageAdapter(
    private val context: Context,
    private var dataList: List<HistoryModel>
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    /**
     * Looks up the five row views once, when the row is inflated, so binding a recycled row does
     * not search the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSteps: TextView = itemView.findViewById(R.id.tvCsValue)
        val tvDateCs: TextView = itemView.findViewById(R.id.tvDate)
        val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
        val tvKcal: TextView = itemView.findViewById(R.id.csCalories)
        val btIcon: ImageView = itemView.findViewById(R.id.bpTintCounter)

    }

    override fun getItemCount(): Int {
        // Row count follows whatever list setData last assigned.
        return dataList.size // Number of history entries to display

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cs_history, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // Estimated calories burned for the recorded steps
        val baseCalories = data.stepsTaken * .04
        // Example: 1000 steps gives 1000 * 0.04 = 40.0, then 40.0 * 1.0329670329670328 ≈ 41.32,
        // and toInt drops the fraction, so the row shows 41 kcal.
        val calories = (baseCalories * 1.0 * 1.0329670329670328).toInt()


        // Distance in km, assuming 72 cm per step
        val distance =
            String.format("%.3f", data.stepsTaken * 72.0 / 100000)

        val cal = calories.toString()
        holder.tvSteps.setText(data.stepsTaken.toString())
        holder.tvDateCs.setText(data.date.toString())
        holder.tvKcal.setText(context.getString(R.string.calories) + " : " + cal + " " + "kcal")
        holder.tvDistance.setText(distance)

        // Both bounds are inclusive: 0 to 100 steps is green, 101 to 500 is yellow, and anything
        // above 500 uses step_svg.
        if (data.stepsTaken <= 100) {
            holder.btIcon.setImageResource(R.drawable.steps_svg_green)
        } else if (data.stepsTaken <= 500) {
            holder.btIcon.setImageResource(R.drawable.steps_svg_yellow)
        } else {
            holder.btIcon.setImageResource(R.drawable.step_svg)
        }

    }

    /**
     * Replaces the list reference without computing a diff, so every visible row is rebound.
     */
    fun setData(history: List<HistoryModel>) {
        this.dataList = history
        notifyDataSetChanged()
    }
}
