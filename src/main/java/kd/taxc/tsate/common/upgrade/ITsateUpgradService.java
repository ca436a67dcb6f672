package kd.taxc.tsate.common.upgrade;

import kd.bos.dataentity.resource.ResManager;

/**
 * @ClassName ITsateUpgradService
 * @Description 服务接口
 * 
 **/
public interface ITsateUpgradService {
    /**
     * [必须] 任务名称
     * 
     * @return
     */
    String getName();

    /**
     * [可选] 任务描述
     * 
     * @return
     */
    default String getExplain() {
        // By default the description is the same as the name.
        return getName();
    }

    /**
     * [可选] 获取升级任务结果
     * 
     * @param executionId
     * @return
     */
    default UpgradeResult getResult(String executionId) {
        // By default this reports success with a "not supported" message, so callers never see a
        // failure from this default.
        return UpgradeResult.success(ResManager.loadKDString("当前任务不支持获取任务结果。", "ITsateUpgradService_0", "taxc-tsate-common"));
    }

    /**
     * [必须] 升级任务执行
     * 
     * @param executionId
     */
    void upgrade(String executionId);
}
