package kd.bos.exception;

/**
 * Stand-in for the host platform's business exception.
 */
public class KDBizException extends RuntimeException {

    public KDBizException(String message) {
        super(message);
    }
}
