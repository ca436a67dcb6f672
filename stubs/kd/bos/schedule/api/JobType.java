package kd.bos.schedule.api;

/**
 * Stand-in for the host platform's job kinds.
 */
public enum JobType {
    REALTIME
}
