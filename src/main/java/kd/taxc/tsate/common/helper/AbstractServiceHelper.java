/*
 * Routes a business-service call to the tctb service of the taxc application through the dispatch
 * helper, and casts the result to the caller's expected type.
 */
package kd.taxc.tsate.common.helper;

import kd.bos.servicehelper.DispatchServiceHelper;

public abstract class AbstractServiceHelper {

    protected static final String TAXC = "taxc";
    protected static final String TCTB = "tctb";

    public static <T> T invokeService(String serviceName, String methodName, Object... paras){
        return (T)DispatchServiceHelper.invokeBizService(TAXC, TCTB, serviceName, methodName, paras);
    }
}
