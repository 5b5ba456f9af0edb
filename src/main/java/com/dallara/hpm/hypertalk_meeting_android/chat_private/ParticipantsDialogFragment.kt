/*
 * Dialog that lists chat participants to pick from. It shares the PrivateChatViewModel scoped to
 * the hosting MainPageActivity, asks it to load users on creation, and shows them in a recycler
 * backed by ParticipantsAdapter. When the view model's updateUsers event arrives with true, the
 * whole list is redrawn; the toolbar's navigation button closes the dialog.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.utilities.EventObserver
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity

class ParticipantsDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = ParticipantsDialogFragment()
    }

    private lateinit var privateChatViewModel: PrivateChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires MainPageActivity as host, and any other host throws. Scoping to the
        // activity lets this dialog share one view model instance with anything else scoped to
        // that activity.
        privateChatViewModel = ViewModelProvider(requireActivity() as MainPageActivity).get(
            PrivateChatViewModel::class.java
        )
        privateChatViewModel.getUsers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.participants_selector_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.participants_recycler).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ParticipantsAdapter(privateChatViewModel)
        }

        privateChatViewModel.updateUsers.observe(viewLifecycleOwner, EventObserver {
            // A false value leaves the list as it is; the recycler is looked up again on each
            // event rather than kept in a field.
            if (it) requireView().findViewById<RecyclerView>(R.id.participants_recycler).apply {
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
