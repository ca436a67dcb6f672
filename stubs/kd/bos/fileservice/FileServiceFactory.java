package kd.bos.fileservice;

/**
 * Stand-in for the host platform's file service factory: one in-memory attachment file service.
 */
public class FileServiceFactory {
    private static final FileService ATTACHMENT_FILE_SERVICE = new FileService();

    public static FileService getAttachmentFileService() {
        return ATTACHMENT_FILE_SERVICE;
    }
}
