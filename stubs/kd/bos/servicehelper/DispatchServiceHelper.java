package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.KDBizException;

/**
 * Stand-in for the host platform's service dispatcher: calls a method, by name and argument count,
 * on the service object registered under an app and a service name.
 */
public class DispatchServiceHelper {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    /** Stand-in only: the example and tests register the services of other apps with it. */
    public static void register(String appId, String serviceName, Object service) {
        SERVICES.put(appId + "/" + serviceName, service);
    }

    /**
     * An unknown service or method, or a failing call, throws KDBizException.
     */
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        Object service = SERVICES.get(appId + "/" + serviceName);
        if (service == null) {
            throw new KDBizException("service not found: " + appId + "/" + serviceName);
        }
        Method method = Arrays.stream(service.getClass().getMethods())
                .filter(m -> m.getName().equals(methodName) && m.getParameterCount() == paras.length)
                .findFirst()
                .orElseThrow(() -> new KDBizException("method not found: " + serviceName + "." + methodName));
        try {
            return method.invoke(service, paras);
        } catch (InvocationTargetException e) {
            throw new KDBizException(serviceName + "." + methodName + " failed: " + e.getCause());
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new KDBizException(serviceName + "." + methodName + " failed: " + e);
        }
    }
}
