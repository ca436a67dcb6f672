package kd.bos.logging;

/**
 * Stand-in for the host platform's logger. "{}" in a message takes the next argument.
 */
public interface Log {

    void info(String message, Object... args);

    void error(String message, Object... args);

    void error(Throwable e);
}
