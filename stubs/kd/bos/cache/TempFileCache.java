package kd.bos.cache;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's temporary file cache: keeps content in memory and hands out a
 * relative URL for it. Nothing expires here.
 */
public class TempFileCache {
    private static final String URL_PREFIX = "tempfile/download.do?id=";
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public String saveAsUrl(String fileName, InputStream in, int timeout) {
        String id = UUID.randomUUID().toString();
        try {
            files.put(id, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return URL_PREFIX + id;
    }

    /**
     * The content behind a URL that saveAsUrl gave (with anything before it), or null.
     */
    public InputStream getInputStream(String url) {
        int at = url == null ? -1 : url.indexOf(URL_PREFIX);
        byte[] content = at < 0 ? null : files.get(url.substring(at + URL_PREFIX.length()));
        return content == null ? null : new ByteArrayInputStream(content);
    }
}
