/*
 * Builds real-time scheduler jobs and hands them to JobClient.dispatch. Every job targets the same
 * task class and app "tsate" and runs as the current request user. Each job gets a fresh random
 * id. The job name depends on whether the "flag" parameter equals "synuser". Otherwise it gets the
 * default name. submitJob handles one parameter map and returns the dispatch result. submitJobs
 * loops over a list and ignores each result.
 */
package kd.taxc.tsate.common.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.executor.JobClient;

public class JobUtils {
    private static Log LOGGER = LogFactory.getLog(JobUtils.class);
    private static final String FLAG="flag";
    private static final String SYN_USER="synuser";

    /**
     * The entries are copied into a new map, so later changes to the caller's map do not reach
     * this job's params map.
     */
    public static String submitJob(Map<String, Object> originParams) {
        Map<String, Object> params = new HashMap<>(8);
        params.putAll(originParams);
        JobInfo job = new JobInfo();
        job.setJobType(JobType.REALTIME);

        // The job name is only the localized "sync user" text when flag is exactly "synuser". A
        // missing flag, or any other value, gives the direct-declare name.
        if(params.containsKey(FLAG)&& SYN_USER.equals(params.get(FLAG))){
            job.setName(ResManager.loadKDString("同步用户","JobUtils_1","taxc-tsate-common"));
        }else{
            job.setName(ResManager.loadKDString("直连申报","JobUtils_0","taxc-tsate-common"));
        }

        job.setTaskClassname("kd.taxc.tsate.formplugin.task.DirectDeclareTask");
        // Long.parseLong throws NumberFormatException if the context user id is not numeric. No
        // job is dispatched in that case.
        job.setRunByUserId(Long.parseLong(RequestContext.get().getUserId()));
        job.setAppId("tsate");
        // The id is "DS" followed by the UUID's 32 hex digits with the hyphens stripped.
        job.setId("DS" + UUID.randomUUID().toString().replace("-", ""));
        job.setParams(params);
        LOGGER.info("JobClient dispatch");
        return JobClient.dispatch(job);
    }

    public static void submitJobs(List<Map<String, Object>> params) {
        for (Map<String, Object> param:params) {
            JobInfo job = new JobInfo();
            job.setJobType(JobType.REALTIME);

            if(param.containsKey(FLAG)&& SYN_USER.equals(param.get(FLAG))){
                job.setName(ResManager.loadKDString("同步用户","JobUtils_1","taxc-tsate-common"));
            }else{
                job.setName(ResManager.loadKDString("直连申报","JobUtils_0","taxc-tsate-common"));
            }

            job.setTaskClassname("kd.taxc.tsate.formplugin.task.DirectDeclareTask");
            job.setRunByUserId(Long.parseLong(RequestContext.get().getUserId()));
            job.setAppId("tsate");
            job.setId("DS" + UUID.randomUUID().toString().replace("-", ""));
            // Unlike submitJob, the caller's map is passed through as is, not copied.
            job.setParams(param);
            LOGGER.info("JobClient dispatch");
            JobClient.dispatch(job);
        }
    }

}
