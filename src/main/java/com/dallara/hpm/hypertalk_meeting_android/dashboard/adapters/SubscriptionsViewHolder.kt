/*
 * Holds one inflated subscription row and pushes the shared view model and that row's index into
 * its binding each time RecyclerView rebinds it.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel

class SubscriptionsViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SubscriptionViewModel, position: Int) {
        // Generated data-binding variable ids of the subscription layout
        binding.setVariable(27, viewModel)
        binding.setVariable(14, position)
        // Applies the new variables at once, so a recycled row shows its new position before it is
        // drawn.
        binding.executePendingBindings()
    }
}
