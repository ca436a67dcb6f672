package kd.bos.fileservice;

import java.io.InputStream;

/**
 * Stand-in for the host platform's file to upload: a name, the path to store it at, its content.
 * The in-memory file service finds files by path alone.
 */
public class FileItem {
    private final String path;
    private final InputStream inputStream;

    public FileItem(String fileName, String path, InputStream inputStream) {
        this.path = path;
        this.inputStream = inputStream;
    }

    public String getPath() {
        return path;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
