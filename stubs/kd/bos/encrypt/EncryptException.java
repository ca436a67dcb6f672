package kd.bos.encrypt;

/**
 * Stand-in for the host platform's encryption failure.
 */
public class EncryptException extends Exception {

    public EncryptException(String message, Throwable cause) {
        super(message, cause);
    }
}
