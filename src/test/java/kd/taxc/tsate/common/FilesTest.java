/*
 * JUnit tests for FileUploadUtils and InputStreamUtils. They cover uploading and reading back a
 * file, moving file URLs onto a configured gateway, taking a file name out of a download URL, and
 * saving and listing attachments. setUp calls StandIns.reset before each test, and the gateway
 * tests save their own gateway setting. Failures come back as null, false, an unchanged URL or
 * empty text rather than as exceptions.
 */
package kd.taxc.tsate.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.taxc.tsate.common.constant.SupplierEnum;
import kd.taxc.tsate.common.util.FileUploadUtils;
import kd.taxc.tsate.common.util.InputStreamUtils;

/** Jobs 12 and 13: files and attachments. */
class FilesTest {

    @BeforeEach
    void setUp() {
        StandIns.reset();
    }

    /**
     * Uses UTF-8 bytes, so Chinese text round-trips through getStringByInputStream.
     */
    private static InputStream text(String content) {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void files() {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The returned path is the given one prefixed with "/t1/a1/" and today's yyyyMMdd date;
        // the second argument "dir\\a.pdf" does not appear in it.
        String path = FileUploadUtils.upload("/sbb/a.pdf", "dir\\a.pdf", text("first"));
        assertEquals("/t1/a1/" + today + "/sbb/a.pdf", path);
        assertEquals("first", FileUploadUtils.getFileString(path));

        // The setting key starts with "8", which is QXY's supplier code, so the gateway applies to
        // QXY.
        StandIns.setting("8_gateway_url", "https://gw.test/", "0");
        // Scheme, host and port are replaced with the gateway while the path and query are kept,
        // and the gateway's trailing slash is not doubled. With no path, the result is the bare
        // gateway without a slash.
        assertEquals("https://gw.test/api/x?y=1", FileUploadUtils.dealWithGatewayUrl("http://10.0.0.1:8080/api/x?y=1", SupplierEnum.QXY));
        assertEquals("https://gw.test", FileUploadUtils.dealWithGatewayUrl("http://files.test:8080", SupplierEnum.QXY));
        // %2520 ends up as a space, so the value is decoded twice, and only the name after the
        // last slash is kept.
        assertEquals("r .pdf", FileUploadUtils.extractFileName("http://h/d.do?path=%2Fdir%2Fr%2520.pdf"));
        assertEquals("中文", InputStreamUtils.getStringByInputStream(text("中文")));
    }

    @Test
    void uploadToAPathThatCarriesThePrefixReplacesTheFile() {
        String path = FileUploadUtils.upload("/b.pdf", "b.pdf", text("old"));
        // A path that already carries the prefix is reused as is, and its content is overwritten.
        assertEquals(path, FileUploadUtils.upload(path, "b.pdf", text("new")));
        assertEquals("new", FileUploadUtils.getFileString(path));
    }

    @Test
    void fileErrorPaths() {
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("disk gone");
            }
        };
        // A read error gives null instead of an exception.
        assertNull(FileUploadUtils.upload("/c.pdf", "c.pdf", broken));
        // Thread.interrupted also clears the flag; it must be false here, so the failure left the
        // thread uninterrupted.
        assertFalse(Thread.interrupted());
        assertNull(FileUploadUtils.extractFileName(null));
        // YZF has no gateway setting yet, so the URL passes through unchanged. After one is saved,
        // text that is not a URL still passes through.
        assertEquals("http://h/x", FileUploadUtils.dealWithGatewayUrl("http://h/x", SupplierEnum.YZF));
        StandIns.setting("5_gateway_url", "https://gw.test", "0");
        assertEquals("not a url", FileUploadUtils.dealWithGatewayUrl("not a url", SupplierEnum.YZF));
        assertEquals("", InputStreamUtils.getStringByInputStream(text("")));
    }

    @Test
    void attachments() {
        assertTrue(FileUploadUtils.uploadAttachment("x/report.pdf", text("pdf"), "tsate_declare_record", 11L, "tsate"));
        String png = Base64.getEncoder().encodeToString(new byte[]{1, 2, 3});
        assertTrue(FileUploadUtils.uploadAttachmentBase64Img("shot.png", png, "tsate_declare_record", 12L, "tsate", "http://files/shot.png"));

        // Paths come back in the order of the ids: 11 gets a temp-file URL, and 12 gets the URL
        // passed at upload.
        List<String> urls = FileUploadUtils.getFilePaths("tsate_declare_record", Arrays.asList(11L, 12L), "attachmentpanelap", false);
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith("http://localhost/ierp/tempfile/"));
        assertEquals("http://files/shot.png", urls.get(1));

        // Infos follow the order of the ids asked for, so 12 comes before 11.
        List<Map<String, Object>> infos = FileUploadUtils.getFileInfos("tsate_declare_record", Arrays.asList(12L, 11L), "attachmentpanelap", false);
        assertEquals("shot.png", infos.get(0).get("name"));
        // Size is the decoded byte count, so the three bytes behind the four-character Base64 text
        // give 3, as does "pdf".
        assertEquals(3, infos.get(0).get("size"));
        assertEquals("report.pdf", infos.get(1).get("name"));
        assertEquals(3, infos.get(1).get("size"));

        // This overload takes ids as text and yields paths whose file name extractFileName can
        // read; another panel key finds nothing.
        List<String> realPaths = FileUploadUtils.getFilePaths("tsate_declare_record", Collections.singletonList("11"), "attachmentpanelap");
        assertEquals("report.pdf", FileUploadUtils.extractFileName(realPaths.get(0)));
        assertTrue(FileUploadUtils.getFilePaths("tsate_declare_record", Collections.singletonList("11"), "other").isEmpty());
    }

    @Test
    void attachmentFailureGivesFalse() {
        assertFalse(FileUploadUtils.uploadAttachment("a.pdf", null, "f", 1L, "tsate"));
        // "###" is not valid Base64, so the image upload returns false, just as the null stream
        // did above.
        assertFalse(FileUploadUtils.uploadAttachmentBase64Img("a.png", "###", "f", 1L, "tsate", null));
    }
}
