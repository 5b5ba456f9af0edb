// Stand-in for com.androidnetworking.interfaces.DownloadProgressListener of Fast Android Networking, which no
// registry here serves. Called on the main thread by com.androidnetworking.common.ANRequest.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
