package kd.bos.fileservice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.KDBizException;

/**
 * Stand-in for the host platform's file service: keeps file content in memory, by path.
 */
public class FileService {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /**
     * Stores the item's content at its path and returns that path.
     */
    public String upload(FileItem item) {
        try {
            files.put(item.getPath(), item.getInputStream().readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item.getPath();
    }

    public void delete(String path) {
        files.remove(path);
    }

    /**
     * A path that holds no file throws KDBizException.
     */
    public InputStream getInputStream(String path) {
        byte[] content = files.get(path);
        if (content == null) {
            throw new KDBizException("file not found: " + path);
        }
        return new ByteArrayInputStream(content);
    }
}
