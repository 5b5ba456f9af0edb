/*
 * Shows the meeting's other users as a grid of presenter cards and reports card taps to the
 * hosting activity. On creation it sizes the grid from the measured card width, asks the socket
 * for the user list, and attaches a PresentersAdapter that reads the shared Presenters store.
 * presentersListDataSetChanged, presenterListShow and notifyItemChanged redraw the grid after the
 * store changes. The host must implement OnPresentersFragmentInteractionListener, or attaching
 * fails.
 */
package com.dallara.hpm.hypertalk_meeting_android.active_presenters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.utilities.UiHelperClass;

import org.json.JSONObject;

public class PresentersFragment extends Fragment implements PresentersAdapter.PresenterAdapterInterface {
    private static final String TAG = "PresentersFragment";
    /**
     * Set in onAttach and cleared in onDetach. The callbacks that use it assume the fragment is
     * attached.
     */
    private OnPresentersFragmentInteractionListener mListener;

    private User user;
    private ImageButton view;
    /**
     * Adapter position of the last tapped card, stored by preparePresenterDeactivation.
     */
    private int position;

    private RecyclerView recyclerView;
    private TextView noPresentersMessage;
    private PresentersAdapter presentersAdapter;

    public PresentersFragment() {
        // Required empty public constructor
    }


    /**
     * Rebuilds the grid layout so the column count follows the new screen width, for example after
     * rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ColumnQty columnQty = new ColumnQty(getContext(), R.layout.presenters_card);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(),
                columnQty.calculateNoOfColumns());
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_presenters, container, false);

        recyclerView = rootView.findViewById(ro.hpm.hypertalk.webmeeting.R.id.recycler_view);
        noPresentersMessage = rootView.findViewById(R.id.no_presenters_message);

        presentersAdapter = new PresentersAdapter(getContext(), this);

        ColumnQty columnQty = new ColumnQty(getContext(), R.layout.presenters_card);


        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),
                columnQty.calculateNoOfColumns());
        // open my profile
        int count = mLayoutManager.getChildCount();
        for(int i = 0; i< count; i++){
            LinearLayout linearLayout = (LinearLayout) mLayoutManager.getChildAt(i);
            if(linearLayout!=null){
                linearLayout.setOnClickListener(v-> mListener.openPresenterProfile(GlobalStaticData.userParameters));
            }
        }
        // Asks the server for the user list. The grid below is bound from whatever the store holds
        // at this moment.
        SocketHandler.getInstance().emitMessage("getUsersList");

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.presentersAdapter);
        // Notifies the host once the layout, animator and adapter are in place.
        mListener.onPresentersFragmentInteraction();

        // The empty message is hidden only when the list has users. Otherwise it keeps its layout
        // state until presentersListDataSetChanged updates it.
        if (Presenters.getInstance().getPresentersList().size() > 0)
            noPresentersMessage.setVisibility(View.GONE);

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onPresentersFragmentInteraction();
        }
    }

    /**
     * Throws a RuntimeException when the host does not implement the listener, since creation and
     * taps both call it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPresentersFragmentInteractionListener) {
            mListener = (OnPresentersFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPresentersFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Opens the tapped user's profile through the host.
     */
    @Override
    public void presenterSelected(User user) {
        mListener.openPresenterProfile(user);
    }

    @Override
    public void preparePresenterDeactivation(int position) {
        this.position = position;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public interface OnPresentersFragmentInteractionListener {
        void onPresentersFragmentInteraction();

        void removePresentersFragment();

        void openPresenterProfile(User user);
    }


    /**
     * Converts dp to px using the screen density. At density 2.0, 8 dp gives 16 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));

    }


    /**
     * Redraws every card if the adapter exists, then shows the empty message when the filtered
     * list is empty and hides it otherwise. A refresh error is printed and does not stop the
     * visibility update.
     */
    public void presentersListDataSetChanged() {
        try {
            if(presentersAdapter!= null){
                presentersAdapter.notifyDataSetChanged();
            }
            Logger.LogError(TAG,"NotifyDataSetChange -> presentersListDataSetChanged");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noPresentersMessage != null)
            if (Presenters.getInstance().getPresentersList().size() > 0)
                noPresentersMessage.setVisibility(View.GONE);
            else noPresentersMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until onCreateView has set the recycler and adapter. After that it makes the
     * list visible and redraws every card.
     */
    public void presenterListShow(Activity activity) {
        if (recyclerView != null) {
            UiHelperClass.setVisibilityRecicleView(activity, recyclerView, true);
            presentersAdapter.notifyDataSetChanged();
            Logger.LogError(TAG,"NotifyDataSetChange -> PresenterListShow");
        }
    }




    public void reverseTransition(JSONObject response) {
    }

    /**
     * Redraws a single card by adapter position, and only once the view exists.
     */
    public void notifyItemChanged(int position) {
        if (recyclerView != null){
            presentersAdapter.notifyItemChanged(position);
            Logger.LogError(TAG,"NotifyDataSetChange -> notifyDataChange");
        }

    }
}
