/*
 * Reads an entire input stream into a String through an in-memory buffer. It logs read errors
 * instead of throwing them. It always closes the given stream before returning.
 */
package kd.taxc.tsate.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;

public class InputStreamUtils {

    private static Log logger = LogFactory.getLog(InputStreamUtils.class);

    /**
     * Returns null when reading fails, because result is only set after the loop finishes. The
     * caller's stream is closed either way, so it cannot be read again.
     */
    public static String getStringByInputStream(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        String result = null;
        try {
            // 读取文本内容
            byte[] buffer = new byte[1024];
            int n;
            // Reads in chunks of up to 1024 bytes until read returns -1 at end of stream. Only the
            // n bytes actually read are written each time.
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            // ByteArrayOutputStream.toString() decodes with the platform default charset, not a
            // fixed encoding.
            result = outputStream.toString();
        } catch (Exception e) {
            logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
            try {
                inputStream.close();
                outputStream.close();
            }catch (Exception e1){
                logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e1));
            }
        }finally {
            // The finally block closes both streams on success as well as on failure.
            if (outputStream != null) {
                try {
                    outputStream.close();
                }catch (Exception e1){
                    logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e1));
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                }catch (Exception e1){
                    logger.info("error msg:{}", ExceptionUtils.getExceptionStackTraceMessage(e1));
                }
            }
        }
        return result;
    }
}
