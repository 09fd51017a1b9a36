/*
 * Shows note tags that can each be toggled on or off by tapping. Selected rows are tracked by
 * adapter position in row_index. Each tap tells the listener the note text was added or removed,
 * then redraws the whole list. Selected rows get the selected background. Other rows get one of
 * two backgrounds, chosen by the stored "Mode" flag.
 */
package com.example.heartratemonitorapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ItemNotesBinding
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.utils.TinyDB

class NoteAdapter(
    private val dataList: List<NoteDataClass>,
    private val listener: OnNoteItemClickListener,
    private val context: Context,
    private val pref: TinyDB
) : RecyclerView.Adapter<NoteAdapter.ViewHolder>() {
    /**
     * Holds positions, not notes, so selections follow positions if the list content changes. An
     * Int passed to remove is matched by value.
     */
    var row_index = ArrayList<Int>()
    override fun getItemCount(): Int = dataList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNotesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ndc = dataList[position]
        holder.bind(ndc)
        holder.binding.cvTextVireNoteItem.setOnClickListener {
            // Reads the position at tap time, not the bound position, so the toggle uses the row's
            // current place.
            if (row_index.contains(holder.adapterPosition)) {
                listener.onNoteItemClickRemove(ndc.note)
                row_index.remove(holder.adapterPosition)
            } else {
                listener.onNoteItemClick(ndc.note)
                row_index.add(holder.adapterPosition)
            }
            notifyDataSetChanged()
        }
        if (row_index.contains(position)) {
            holder.binding.cvTextVireNoteItem.setBackgroundResource(R.drawable.note_tags_selected_background)
        }
        else{
            // With no stored "Mode" value the flag reads false, so unselected rows get
            // note_tag_bg_light.
            if (pref.getBoolean("Mode", false)) {
                holder.binding.cvTextVireNoteItem.setBackgroundResource(R.drawable.note_tags_background)
            } else {
                holder.binding.cvTextVireNoteItem.setBackgroundResource(R.drawable.note_tag_bg_light)
            }
        }
    }

    class ViewHolder(val binding: ItemNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: NoteDataClass) {
            binding.cvTextVireNoteItem.text = data.note
        }
    }

    /**
     * Receives the note text on select and on deselect, so the caller can keep its own set of
     * chosen notes.
     */
    interface OnNoteItemClickListener {
        fun onNoteItemClick(note: String)
        fun onNoteItemClickRemove(note: String)
    }
}
