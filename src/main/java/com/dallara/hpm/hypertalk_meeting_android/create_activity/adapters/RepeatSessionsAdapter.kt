/*
 * Shows the view model's sessionsList as a single-choice list, where each row displays an entry's
 * value and type and shows a check icon when its selected flag is set. Tapping a row clears every
 * flag, sets the tapped entry, redraws the list and sends the value and type, joined by a space,
 * to the listener. The adapter keeps no copy of the list, so the view model owns both the entries
 * and the selection.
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
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.RepeatValue

class RepeatSessionsAdapter(
    val viewModel: CreateNewActViewModelImpl,
    val listener: OnClickListenerSession
) : RecyclerView.Adapter<RepeatSessionsAdapter.RepeatViewHolder>(){

    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        context = parent.context

        val layout = layoutInflater.inflate(R.layout.repeat_layout,parent,false)
        return RepeatViewHolder(layout)

    }

    override fun getItemCount(): Int {
        return viewModel.sessionsList.size
    }

    override fun onBindViewHolder(holder: RepeatViewHolder, position: Int) {

        val nameOf = holder.view.findViewById<TextView>(R.id.name_of_tv)
        nameOf.text = viewModel.sessionsList[position].value.toString()

        val name = holder.view.findViewById<TextView>(R.id.name_tv)
        name.text = viewModel.sessionsList[position].type


        val checkIv = holder.view.findViewById<ImageView>(R.id.check_iv)
        // GONE rather than INVISIBLE, so an unselected row does not reserve space for the icon.
        checkIv.visibility =
            if (viewModel.sessionsList[position].selected) View.VISIBLE
            else View.GONE

        holder.view.findViewById<ConstraintLayout>(R.id.selection_rv).setOnClickListener {

            for (i in viewModel.sessionsList) {
                i.selected = false
            }
            viewModel.sessionsList[position].selected = true
            // A full refresh is needed so the previously checked row also loses its icon; with two
            // rows, tapping the second one hides the first row's check.
            notifyDataSetChanged()

            // For an entry with value 1 and type "day", the listener receives "1 day".
            listener.onClickSession("${viewModel.sessionsList[position].value} ${viewModel.sessionsList[position].type}")
        }


    }

    class RepeatViewHolder(var view: View) : RecyclerView.ViewHolder(view)
}
