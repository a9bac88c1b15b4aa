package com.mbridge.msdk.out;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class MBridgeIds {
    private final String unitId;

    public MBridgeIds(String unitId) { this.unitId = unitId; }
    public String getUnitId() { return unitId; }
}
