/*
 * Draws the view model's occurrenceList as radio rows whose selection rule depends on the type
 * passed in. With "monthly", a tap selects only the tapped row. With any other type, rows toggle
 * independently, but the last selected row cannot be cleared. Selections are written into the
 * shared list items, and rows are redrawn from them.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class RepeatOccurrenceAlertAdapter(val viewModel: CreateNewActViewModelImpl , val type : String) :
    RecyclerView.Adapter<RepeatOccurrenceAlertAdapter.RepeatViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        val view = inflater.inflate(R.layout.occurence_layout, parent, false)
        return RepeatViewHolder(view)
    }

    override fun getItemCount(): Int {
        return viewModel.occurrenceList.size
    }

    override fun onBindViewHolder(holder: RepeatViewHolder, position: Int) {
       holder.view.findViewById<TextView>(R.id.name_of_tv).text = viewModel.occurrenceList[position].type
        holder.view.findViewById<RadioButton>(R.id.radio_bt).isChecked = viewModel.occurrenceList[position].selected

        holder.view.findViewById<FrameLayout>(R.id.selection_r).setOnClickListener {
            // Single choice: tapping an already checked row keeps it selected. Otherwise each
            // item's flag is set to whether its index matches, and all rows are redrawn to clear
            // the old radio.
            if(type == "monthly")
            {
                if(holder.view.findViewById<RadioButton>(R.id.radio_bt).isChecked)
                {
                    viewModel.occurrenceList[position].selected = true
                    holder.view.findViewById<RadioButton>(R.id.radio_bt).isChecked = true
                }
                else{
                    viewModel.occurrenceList.forEachIndexed { index, repeatItem ->
                        repeatItem.selected = index == position
                    }
                }
                notifyDataSetChanged()
            }else{
                // Multi choice: a checked row is turned off unless checkListForEmpty then finds
                // nothing selected, in which case it is turned back on. For example, if only item
                // 0 is selected, tapping it leaves it selected; if items 0 and 2 are selected,
                // tapping 0 leaves only 2.
                if(holder.view.findViewById<RadioButton>(R.id.radio_bt).isChecked)
                {
                    viewModel.occurrenceList[position].selected = false
                    if(checkListForEmpty())
                    viewModel.occurrenceList[position].selected = true
                }
                else{
                    if(!holder.view.findViewById<RadioButton>(R.id.radio_bt).isChecked)
                        viewModel.occurrenceList[position].selected = true

                }
                // Only this row's flag can change in this branch, so redrawing just this position
                // is enough.
                notifyItemChanged(position)

            }
        }
    }

    /**
     * Returns true when no item is selected, which also holds for an empty list.
     */
    fun checkListForEmpty() : Boolean
    {
        if(viewModel.occurrenceList.find { it.selected == true } == null)
            return true
        return false
    }

    class RepeatViewHolder(var view: View) : RecyclerView.ViewHolder(view)
}
