// Stand-in for google-http-client's FileContent, as the Drive stand-in uses it: a local file to upload.
package com.google.api.client.http;

import java.io.File;

public final class FileContent {
    private final String type;
    private final File file;

    public FileContent(String type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
