// Stand-in for com.androidnetworking.interfaces.UploadProgressListener of Fast Android Networking, which no
// registry here serves. Called on the main thread by com.androidnetworking.common.ANRequest.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
