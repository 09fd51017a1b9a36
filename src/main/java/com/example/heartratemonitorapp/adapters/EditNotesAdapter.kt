/*
 * Shows editable note tags in a RecyclerView, each with a delete icon and a long-press action. A
 * delete tap removes the note from dataList, which is the caller's own list, notifies the removal,
 * then reports the note's id. A long press stores the note in currentObj and passes it to the
 * listener. The tag background follows the boolean stored under "Mode" in the TinyDB prefs.
 */
package com.example.heartratemonitorapp.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.EditItemNotesBinding
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.utils.TinyDB

class EditNotesAdapter(
    private val dataList: ArrayList<NoteDataClass>,
    private val listener: OnNoteItemLongClickListener,
    val pref: TinyDB
) : RecyclerView.Adapter<EditNotesAdapter.ViewHolder>() {

    /**
     * Set only by a long press; reading it before any long press throws, as with any unset
     * lateinit.
     */
    lateinit var currentObj: NoteDataClass

    interface OnNoteItemLongClickListener {
        fun onNoteItemLongClick(currentObj: NoteDataClass)
        fun onNoteItemDeleteClick(id: Int)
    }

    class ViewHolder(val binding: EditItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NoteDataClass) {
            binding.cvTextVireNoteItem.text = data.note
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ndc = dataList[position]
        holder.bind(ndc)
        holder.binding.ivDeleteTag.setOnClickListener {
            // the bound position goes stale once earlier items are removed
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                dataList.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
            }
            // The listener gets the captured note's id even when the position is NO_POSITION and
            // nothing was removed.
            listener.onNoteItemDeleteClick(ndc.id)
        }

        if (pref.getBoolean("Mode")) holder.binding.cvTextVireNoteItem.setBackgroundResource(R.drawable.note_tags_background)
        else holder.binding.cvTextVireNoteItem.setBackgroundResource(R.drawable.note_tag_bg_light)

        holder.binding.cvTextVireNoteItem.setOnLongClickListener {
            Log.d("Yes", "Clicked")
            currentObj = ndc
            listener.onNoteItemLongClick(currentObj)
            // Returning true marks the long press as consumed, so no normal click follows it.
            true
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditNotesAdapter.ViewHolder {
        val binder =
            EditItemNotesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binder)
    }

}
