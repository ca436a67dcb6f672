package kd.bos.fileservice.extension;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kd.bos.context.RequestContext;

/**
 * Stand-in for the host platform's file service extension: turns a stored file's path into the
 * address it is downloaded from, under the client's context path.
 */
public class FileServiceExtFactory {
    private static final FileServiceExtFactory ATTACH_FILE_SERVICE_EXT = new FileServiceExtFactory();

    public static FileServiceExtFactory getAttachFileServiceExt() {
        return ATTACH_FILE_SERVICE_EXT;
    }

    public String getRealPath(String path) {
        return RequestContext.get().getClientFullContextPath() + "attachment/download.do?path="
                + URLEncoder.encode(path, StandardCharsets.UTF_8);
    }
}
