/*
 * Feeds a RecyclerView with one row per entry in the view model's subscriptions list. Each row is
 * inflated from the subscription widget layout through data binding. On binding, the adapter
 * passes the whole view model and the row index to the holder, so the layout looks up its own
 * entry.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel

class SubscriptionsAdapter(val viewModel: SubscriptionViewModel) : RecyclerView.Adapter<SubscriptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SubscriptionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.widget_subscription,
            parent,
            false
        )

        return SubscriptionsViewHolder(binding)
    }

    /**
     * The size is read on every call, so the adapter has to be notified whenever the list changes.
     */
    override fun getItemCount(): Int = viewModel.subscriptions.size

    override fun onBindViewHolder(holder: SubscriptionsViewHolder, position: Int) {
        holder.bind(viewModel, position)

    }
}
