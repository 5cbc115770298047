// Stands in for NoHttp (com.yolanda.nohttp): a file added to a request as a form field; it makes the request multipart.
package com.yolanda.nohttp;

import java.io.File;

public class FileBinary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
