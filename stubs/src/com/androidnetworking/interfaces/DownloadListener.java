// Stand-in for com.androidnetworking.interfaces.DownloadListener of Fast Android Networking, which no
// registry here serves. Called on the main thread by com.androidnetworking.common.ANRequest.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();
    void onError(ANError anError);
}
