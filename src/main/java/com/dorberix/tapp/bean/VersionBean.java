package com.dorberix.tapp.bean;

/**
 * The latest app version: its version code as text, its name, what changed and where to download it.
 */
public class VersionBean {

    /**
     * Text, so parse it before comparing with the installed code: as strings "10" sorts before
     * "9".
     */
    private String code;
    private String version;
    private String changelog;
    private String path;

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getPath() {
        return path;
    }
}
