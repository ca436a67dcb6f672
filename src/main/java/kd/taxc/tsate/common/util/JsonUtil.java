/*
 * Provides JSON helpers built on fastjson and the platform serializer. toJson writes any object
 * with fastjson. fromJson delegates parsing to SerializationUtils. getJsonData walks a dotted path
 * through nested JSONObjects and may index into arrays. It returns null, usually with a log line,
 * whenever the path cannot be followed or the final value is not of the requested class.
 */
package kd.taxc.tsate.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class JsonUtil {
    private static Log logger = LogFactory.getLog(JsonUtil.class);

    public static String toJson(Object src) {
        return JSONObject.toJSONString(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return SerializationUtils.fromJsonString(json, clazz);
    }

    /**
     * 获取json指定节点数据
     * <p>
     * 例:
     * json = {"user":{"name":"Tom", "age"=18, "role": ["User", "Admin"]}}
     * path = "user.name"
     * clazz = String.class
     * return "Tom"
     *
     * @param json  json对象
     * @param path  节点路径
     * @param clazz 期望返回数据类型
     * @return
     */
    public static <T> T getJsonData(JSONObject json, String path, Class<T> clazz) {
        // The path is split on literal dots. For example, "user.role[1]" yields the two segments
        // "user" and "role[1]".
        String[] nodeArray = path.split("\\.");

        Object tempJsonData = json;
        for (int i = 0; i < nodeArray.length; i++) {
            if (tempJsonData == null) {
                //json为空或者找不到指定节点
                return null;
            }
            //当前节点Key值
            String node = nodeArray[i];
            if (tempJsonData instanceof JSONObject) {
                //对象类型，一次下钻一个节点
                JSONObject tempJson = (JSONObject) tempJsonData;
                int arrayStartIndex = node.indexOf("[");
                String nodeKey;
                if (arrayStartIndex != -1) {
                    //数组
                    String arrayIndex = node.substring(arrayStartIndex + 1, node.length() - 1);
                    nodeKey = node.substring(0, arrayStartIndex);
                    int n = Integer.parseInt(arrayIndex);
                    if (!tempJson.containsKey(nodeKey)) {
                        //json对象中不存在对象Key
                        logger.info("节点不存在-{}", nodeKey);
                        return null;
                    }
                    Object nodeData = tempJson.get(nodeKey);
                    if (!(nodeData instanceof JSONArray)) {
                        //节点不是数组类型
                        logger.info("节点不是数组类型-{}", nodeKey);
                        return null;
                    }
                    JSONArray nodeArrayData = (JSONArray) nodeData;
                    // An array of size 2 accepts n = 0 or 1. Asking for n = 2 returns null here.
                    if (nodeArrayData.size() <= n) {
                        //节点数组大小与深度不匹配
                        logger.info("节点数组大小不匹配-{}", node);
                        return null;
                    }
                    tempJsonData = nodeArrayData.get(n);
                } else {
                    nodeKey = node;
                    tempJsonData = tempJson.get(nodeKey);
                }
            } else if (tempJsonData instanceof JSONArray) {
                //数组类型
                logger.info("数组类型不允许下钻节点-{}", node);
                return null;
            } else {
                //string、int等
                logger.info("数据类型不允许下钻节点-{}", node);
                return null;
            }
        }
        if (tempJsonData == null) {
            //json为空或者找不到指定节点
            return null;
        }
        // The check needs the exact class, not a supertype. A value stored as Integer requested
        // with Number.class or Object.class returns null.
        if (tempJsonData.getClass() != clazz) {
            //数据类型与调用期望类型不匹配
            logger.info("最终数据类型与参数不匹配-{}", clazz);
            return null;
        }
        return (T) tempJsonData;
    }
}
