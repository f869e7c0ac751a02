/*
 * Plain holder for one QR image file's display name and filesystem path, set by the history scan;
 * both start null.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import java.io.Serializable;

public class QRFileEntry implements Serializable {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
