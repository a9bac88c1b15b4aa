package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustAttribution: the tracker an install is attributed to. */
public class AdjustAttribution {
    public String trackerName;
    public String campaign;
}
