// Stand-in for org.webrtc.EglBase (io.github.webrtc-sdk:android): the served AAR needs Android-only native
// code, so desktop builds and Robolectric runs use this plain shared-context holder instead.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    static EglBase create() {
        final Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
