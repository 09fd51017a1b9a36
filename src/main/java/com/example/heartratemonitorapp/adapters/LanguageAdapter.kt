/*
 * Lists languages from a map of language code to display name and marks the one matching the
 * stored locale. A row's position indexes the map's iteration order, so the name, the flag and the
 * code for a row all come from the same index. A tap on the checkbox, the name or the flag sends
 * the position to the caller and rebinds the previously tapped row and the new one. Check marks
 * are read from LocalPreferences on each bind, so they change only when that stored locale does.
 */
package com.example.heartratemonitorapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ItemLanguageBinding

class LanguageAdapter(
    private val languageList: Map<String, String>,
    private val onLanguageSelected: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * -1 means no row has been tapped since the adapter was created.
     */
    private var selectedPos = -1

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = holder.binding

        // The whole value array is rebuilt on every bind, and position indexes it directly. The
        // map must therefore keep a stable order that matches the keys read below.
        val languageNames = languageList.values.toTypedArray()

        // Bind the data and handle item click

        currentItem.tvLanguage.text = languageNames[position]

        // Handle checkbox click
        currentItem.checkBox.setOnClickListener {
            onLanguageSelected.invoke(position)
            notifyItemChanged(selectedPos)
            selectedPos = position
            notifyItemChanged(selectedPos)
        }
        // Handle  click
        currentItem.tvLanguage.setOnClickListener {
            onLanguageSelected.invoke(position)
            notifyItemChanged(selectedPos)
            selectedPos = position
            notifyItemChanged(selectedPos)
        }
        // Handle flag click
        currentItem.ivLanguage.setOnClickListener {
            onLanguageSelected.invoke(position)
            notifyItemChanged(selectedPos)
            selectedPos = position
            notifyItemChanged(selectedPos)
        }
        var language = languageList.values.elementAt(position)
        currentItem.ivLanguage.setImage(language)

        var languageCode = languageList.keys.elementAt(position)
        var selected = LocalPreferences.getPrefsInstance().locale
        // Set on every bind so a recycled row never keeps the check state of the language it
        // showed before.
        currentItem.checkBox.isChecked = selected == languageCode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Matches the display name exactly. A name not listed leaves the ImageView with whatever
     * drawable it already had.
     */
    fun ImageView.setImage(flagName: String) {
        when (flagName) {
            "Korean" -> setImageResource(R.drawable.korean) // korean
            "Indonesian" -> setImageResource(R.drawable.indonesia) // Indonesian
            "Portuguese" -> setImageResource(R.drawable.portuguese) // Portuguese
            "Russian" -> setImageResource(R.drawable.russian) // Russian
            "Japanese" -> setImageResource(R.drawable.japan) // Japanese
            "Italian" -> setImageResource(R.drawable.italy) // Italian
            "Spanish" -> setImageResource(R.drawable.spanish) // Spanish
            "Thai" -> setImageResource(R.drawable.thai) // Thai
            "English" -> setImageResource(R.drawable.uk) // English
            "Hindi" -> setImageResource(R.drawable.hindi) // Hindi
            "Turkish" -> setImageResource(R.drawable.turkish) // Turkish
            "Bengali" -> setImageResource(R.drawable.bangla) // Bengali
            "Arabic" -> setImageResource(R.drawable.arabic) // Arabic
            "French" -> setImageResource(R.drawable.france) // French
            "German" -> setImageResource(R.drawable.german) // German

            else -> {
            }
        }
    }

}
