/*
 * Immutable record of an engine's name, int icon value and URL, set once in the constructor and
 * afterwards only read through getters.
 */
package com.peltalio.browser.model;

public class SEEntity {
    private String engineName;
    private int engineIcon;
    private String engineUrl;

    public SEEntity(String engineName, int engineIcon, String engineUrl) {
        this.engineName = engineName;
        this.engineIcon = engineIcon;
        this.engineUrl = engineUrl;
    }

    public int getEngineIcon() {
        return engineIcon;
    }

    public String getEngineName() {
        return engineName;
    }

    public String getEngineUrl() {
        return engineUrl;
    }
}
