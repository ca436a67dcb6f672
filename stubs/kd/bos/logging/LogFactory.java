package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host platform's log factory: writes through java.util.logging.
 */
public class LogFactory {

    public static Log getLog(Class<?> type) {
        Logger logger = Logger.getLogger(type.getName());
        return new Log() {
            @Override
            public void info(String message, Object... args) {
                logger.log(Level.INFO, () -> format(message, args));
            }

            @Override
            public void error(String message, Object... args) {
                Throwable cause = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
                logger.log(Level.SEVERE, format(message, args), cause);
            }

            @Override
            public void error(Throwable e) {
                logger.log(Level.SEVERE, String.valueOf(e), e);
            }
        };
    }

    private static String format(String message, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            int at = sb.indexOf("{}");
            if (at < 0) {
                break;
            }
            sb.replace(at, at + 2, String.valueOf(arg));
        }
        return sb.toString();
    }
}
