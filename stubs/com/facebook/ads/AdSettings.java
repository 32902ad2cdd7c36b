// Stand-in for the Audience Network SDK's AdSettings: the stand-in network serves test devices alike.
package com.facebook.ads;

public class AdSettings {
    /**
     * Stores nothing; the SDK registers the hash as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
