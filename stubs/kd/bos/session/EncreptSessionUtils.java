package kd.bos.session;

/**
 * Stand-in for the host platform's session signing of URLs. Sign-in is not rebuilt here, so a URL
 * passes through unchanged.
 */
public class EncreptSessionUtils {

    public static String encryptSession(String url) {
        return url;
    }
}
