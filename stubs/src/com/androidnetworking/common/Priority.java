// Stand-in for com.androidnetworking.common.Priority of Fast Android Networking
// (com.amitshekhar.android:android-networking), which no registry here serves.
// Only the constant the app uses; the stand-in runs every request at once.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
