// Stand-in for org.webrtc.MediaConstraints (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    /**
     * Unlike the real class, defines no equals or hashCode, so pairs compare by identity in list
     * lookups such as contains or remove.
     */
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }
    }

    /** The value of a key, mandatory first; null if neither list names it. */
    String find(String key) {
        List<KeyValuePair> all = new ArrayList<>(mandatory);
        all.addAll(optional);
        for (KeyValuePair pair : all) {
            if (pair.getKey().equals(key)) {
                return pair.getValue();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "mandatory: " + mandatory + ", optional: " + optional;
    }
}
