/*
 * Draws the view model's repeatList as a single-choice list. Each row shows an item's value and
 * type, with a check icon on the selected one. Tapping a row moves the selection to it in the
 * shared list, redraws every row, and passes the chosen value and type to the listener as one
 * string.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class RepeatAlertAdapter(val viewModel: CreateNewActViewModelImpl, val listener: OnClickListenerInterface) :
    RecyclerView.Adapter<RepeatAlertAdapter.RepeatViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        val view = inflater.inflate(R.layout.repeat_layout, parent, false)
        return RepeatViewHolder(view)
    }

    override fun getItemCount(): Int {
        return viewModel.repeatList.size
    }

    override fun onBindViewHolder(holder: RepeatViewHolder, position: Int) {
       holder.view.findViewById<TextView>(R.id.name_of_tv).text = viewModel.repeatList[position].value.toString()
       holder.view.findViewById<TextView>(R.id.name_tv).text = viewModel.repeatList[position].type
        // Visibility follows the item's selected flag alone, so rows reflect the shared list after
        // any redraw.
        holder.view.findViewById<ImageView>(R.id.check_iv).visibility = if (viewModel.repeatList[position].selected) View.VISIBLE else View.GONE

        // Clearing every item before setting this one keeps exactly one selected.
        // notifyDataSetChanged is needed because the previously checked row changes too.
        holder.view.findViewById<ConstraintLayout>(R.id.selection_rv).setOnClickListener {
            viewModel.repeatList.forEach {
                it.selected = false
            }
            viewModel.repeatList[position].selected = true
            notifyDataSetChanged()

            // Joins value and type with a space, so value 2 with type "week" reports "2 week".
            listener.onClick(viewModel.repeatList[position].value.toString() + " "+ viewModel.repeatList[position].type)
        }
    }

    class RepeatViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    interface OnClickListenerInterface {
        fun onClick(type: String)
    }
}
