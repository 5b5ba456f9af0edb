// Stand-in for com.androidnetworking.error.ANError of Fast Android Networking, which no registry
// here serves. Carries the failure of a request; the app reads no member of it.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
