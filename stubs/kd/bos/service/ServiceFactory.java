package kd.bos.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;

/**
 * Stand-in for the host platform's service factory. It serves the log service, which keeps in
 * memory every log entry it is given.
 */
public class ServiceFactory {
    private static final MemoryLogService LOG_SERVICE = new MemoryLogService();

    public static <T> T getService(Class<T> type) {
        if (type == ILogService.class) {
            return type.cast(LOG_SERVICE);
        }
        throw new IllegalArgumentException("no stand-in service for " + type.getName());
    }

    /** The log service: keeps the entries it is given. */
    public static class MemoryLogService implements ILogService {
        private final List<AppLogInfo> logs = new CopyOnWriteArrayList<>();

        @Override
        public void addLog(AppLogInfo log) {
            logs.add(log);
        }

        /** Stand-in only: for tests, which read back what was logged. */
        public List<AppLogInfo> getLogs() {
            return logs;
        }
    }
}
