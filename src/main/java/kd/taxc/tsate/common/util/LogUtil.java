/*
 * Writes one operation log entry for app "tsate" through the platform ILogService. It records the
 * entity, bill number, operation name and description.
 */
package kd.taxc.tsate.common.util;

import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.service.ServiceFactory;

public class LogUtil {

    public static void insertOperateLog(String entityName, String billNo, String operateName, String operateDescription) {
        // 适配代码
        AppLogInfo appLogInfo;
        try {
            // Uses OpLogAppInfo when that class can be loaded and instantiated reflectively. Any
            // failure there falls back to a plain AppLogInfo. The same setters apply to either.
            Class<?> aClass = Class.forName("kd.bos.log.api.OpLogAppInfo");
            appLogInfo = (AppLogInfo) aClass.newInstance();
        } catch (Exception e) {
            appLogInfo = new AppLogInfo();
        }
        appLogInfo.setBizAppID("tsate");
        appLogInfo.setBizObjID(entityName);
        appLogInfo.setModifyBillNo(billNo);
        appLogInfo.setOpName(operateName);
        appLogInfo.setOpDescription(operateDescription);
        ILogService service = ServiceFactory.getService(ILogService.class);
        service.addLog(appLogInfo);
    }

}
