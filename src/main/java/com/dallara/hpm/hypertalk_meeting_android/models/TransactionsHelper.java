/*
 * Static helpers that put fragments onto a FragmentManager back stack, recording each transaction
 * under the given tag.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class TransactionsHelper {
  public static void changeFragmentInBackStack(FragmentManager fragmentManager, Fragment fragment, String tag){
      Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
      // Does nothing when a fragment with this tag is already visible or when the back stack is
      // empty; in either case the given fragment is not shown.
      if(oldFragment == null || !oldFragment.isVisible()) {
          if (fragmentManager.getBackStackEntryCount() > 0) {
              try {
                  // Flag 0 pops down to the entry named tag and keeps that entry on top. Only when
                  // no such entry exists is the fragment placed in R.id.fragment_container. The
                  // catch covers popping or committing after the state has been saved.
                  if (!fragmentManager.popBackStackImmediate(tag, 0)) {
                      fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(tag).commit();
                  }
              } catch (IllegalStateException e) {
                  e.printStackTrace();
              }
          }
      }
    }
  public static void addFragmentToBackStack(FragmentManager fragmentManager, int fragmentContainer, Fragment fragment, String tag){
      // Adds on top of whatever the container already holds, so the earlier fragment stays
      // underneath.
      fragmentManager.beginTransaction().add(fragmentContainer, fragment, tag).addToBackStack(tag).commit();
  }
  public static void replaceFragmentToBackStack(FragmentManager fragmentManager, int fragmentContainer, Fragment fragment, String tag){
      // Slide animations given in enter, exit, pop-enter, pop-exit order, so back navigation
      // slides the opposite way.
      fragmentManager.beginTransaction().setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left,
              R.anim.pull_in_left, R.anim.push_out_right).replace(fragmentContainer, fragment, tag).addToBackStack(tag).commit();
  }
}
