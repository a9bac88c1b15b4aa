package com.adjust.sdk.oaid;

/** Stand-in for Adjust's OAID plugin: there is no OAID provider here, so reading it does nothing. */
public class AdjustOaid {
    public static void readOaid() {
    }
}
