// Stand-in for the chat service SDK (not served): what a file message carries, a local file or a url.
package com.sendbird.android;

import java.io.File;

public class FileMessageParams {
    File file;
    String fileUrl;
    String fileName;
    String mimeType;

    public FileMessageParams setFile(File file) {
        this.file = file;
        return this;
    }

    public FileMessageParams setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public FileMessageParams setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileMessageParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
