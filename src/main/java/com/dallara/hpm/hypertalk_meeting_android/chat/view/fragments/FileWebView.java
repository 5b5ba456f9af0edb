/*
 * Dialog that previews a message's file in a WebView loaded from a URL, with a close button and,
 * for files not stored locally, a download button. The URL and local flag travel in the arguments
 * Bundle and are read back in onCreate. The listener goes straight into a field and receives
 * download clicks and the dismissal.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.dallara.hpm.hypertalk_meeting_android.R;

import java.io.Serializable;

public class FileWebView extends DialogFragment {

    /**
     * Held in a field of the fragment, not in the arguments Bundle.
     */
    public interface FileListener extends Serializable {
        void onDownloadClick();

        void onDismiss();
    }

    private String url;
    private boolean isLocal;
    private FileListener listener;

    public FileWebView() {
    }

    public static FileWebView newInstance(String url, boolean isLocal,FileListener listener) {
        FileWebView myFragment = new FileWebView();

        Bundle args = new Bundle();
        args.putString("url", url);
        // The boolean is stored boxed as a Serializable Boolean; getBoolean in onCreate still
        // reads it back.
        args.putSerializable("isLocal", isLocal);
        // Only newInstance sets this, so a fragment the system recreates has a null listener, and
        // both callbacks then do nothing.
        myFragment.listener = listener;

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
        isLocal = getArguments().getBoolean("isLocal");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_webview_fragment, container);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        View view = getActivity().getLayoutInflater().inflate(R.layout.file_webview_fragment, null, false);

        WebView wv = (WebView) view.findViewById(ro.hpm.hypertalk.webmeeting.R.id.webview);
        WebSettings ws = wv.getSettings();
        // Wide viewport with overview mode shows the page zoomed out to fit the dialog width;
        // pinch zoom is enabled while the on-screen zoom buttons are hidden.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        wv.setBackgroundColor(Color.TRANSPARENT);


        wv.loadUrl(url);

        view.findViewById(R.id.cancel_dialog).setOnClickListener(v -> dismiss());

        // Local files have nothing to download, so the button is hidden; otherwise clicks are
        // forwarded to the listener.
        if (isLocal) {
            view.findViewById(R.id.download_file).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.download_file).setOnClickListener(v -> {
                if (listener != null) {
                   listener.onDownloadClick();
                }
            });
        }


        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismissal is forwarded after the base class handles it, which lets ChatFragment
        // clear selectedMessage.
        super.onDismiss(dialog);
        if(listener!=null){
            listener.onDismiss();
        }
    }
}
