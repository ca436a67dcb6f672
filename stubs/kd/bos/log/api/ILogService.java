package kd.bos.log.api;

/**
 * Stand-in for the host platform's log service.
 */
public interface ILogService {

    void addLog(AppLogInfo log);
}
