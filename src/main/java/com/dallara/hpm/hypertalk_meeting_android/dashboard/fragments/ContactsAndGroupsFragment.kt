/*
 * Shows a two-page ViewPager, with contacts on page 0 and groups on page 1. The pager is wired up
 * once the host activity is created. Its adapter uses childFragmentManager, so the pages belong to
 * this fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page that is showing.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dallara.hpm.hypertalk_meeting_android.R

class ContactsAndGroupsFragment : Fragment() {

    companion object {
        fun newInstance() =
            ContactsAndGroupsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.contacts_and_groups_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(childFragmentManager)
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both stay built.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
    }

    private inner class ViewPagerAdapter(fragmentManager: FragmentManager)
        : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when(position) {
                // Any position other than 0 gives the groups page, and getCount returns 2, so only
                // positions 0 and 1 are asked for.
                0 -> ContactsFragment.newInstance()
                else -> GroupsFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            try {
                // A NullPointerException raised while restoring saved pager state is caught and
                // dropped, and restoring carries on without that state.
                super.restoreState(state, loader)
            } catch (e: NullPointerException) {}
        }

        override fun getPageTitle(position: Int) : CharSequence? {
            // Titles follow the same position mapping as getItem: 0 is contacts and anything else
            // is groups.
            return getString(when (position) { 0 -> R.string.contacts_info
                else -> R.string.groups_info })
        }
    }
}
