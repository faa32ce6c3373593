// Stand-in for Firebase Remote Config (firebase-config, not served here): one config value and where it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    int getSource();

    String asString();

    boolean asBoolean();

    long asLong();
}
