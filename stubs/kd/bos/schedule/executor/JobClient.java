package kd.bos.schedule.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.schedule.api.JobInfo;

/**
 * Stand-in for the host platform's job scheduler: queues each job in memory and returns its id.
 * The task classes belong to other modules and are not run here.
 */
public class JobClient {
    private static final List<JobInfo> QUEUE = new CopyOnWriteArrayList<>();

    public static String dispatch(JobInfo job) {
        QUEUE.add(job);
        return job.getId();
    }

    /** Stand-in only: takes the queued jobs out, for tests. */
    public static List<JobInfo> drain() {
        List<JobInfo> jobs = new ArrayList<>(QUEUE);
        QUEUE.clear();
        return jobs;
    }
}
