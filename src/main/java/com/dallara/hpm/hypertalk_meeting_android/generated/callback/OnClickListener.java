/*
 * Forwards each click to the shared Listener with the sourceId fixed at construction, so one
 * Listener can tell apart the several views bound to it.
 */
package com.dallara.hpm.hypertalk_meeting_android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
	final int mSourceId ;
    
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId , view);
    }

	public interface Listener {
        public abstract void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);

    }
}
