/*
 * Flattens history data, a map from entity id to a list of row maps, into one flat map whose keys
 * join the entity id, the row's sequence value and the field name with a caller-chosen separator.
 * Both public methods walk every entity, every row and every field in the same way. Null field
 * values are never copied. Rows are cast to List<Map<String, Object>>, so any other value type
 * throws ClassCastException. When two rows give the same composite key, the later row overwrites
 * the earlier one.
 */
package kd.taxc.tsate.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HistoryDataUtils {

    /**
     * The sequence segment always comes from the fixed field "ewblxh". Example: entity "e1",
     * splitStr "#" and row {"ewblxh":2,"amt":5} give "e1#2#ewblxh"→2 and "e1#2#amt"→5. A row
     * without that field gives keys such as "e1#null#amt".
     */
    public static Map<String, Object> embeded2Plate(Map<String, Object> historyData,String splitStr) {
        Map<String, Object> dataMap = new HashMap <>();
        for (Map.Entry<String, Object> item : historyData.entrySet()) {
            String entityId = item.getKey();
            if(EmptyCheckUtils.isNotEmpty(item.getValue())){
                for (Map<String, Object> data : (List<Map<String, Object>>)item.getValue()) {
                    String ewbxh =  String.valueOf(data.get("ewblxh"));
                    for (Map.Entry<String, Object> itemValue : data.entrySet()) {
                        String key = entityId+splitStr+ewbxh+splitStr+itemValue.getKey();
                        if(itemValue.getValue() != null){
                            dataMap.put(key, itemValue.getValue());
                        }
                    }
                }
            }
        }
        return dataMap;
    }

    public static Map<String, Object> embeded2PlateForMulti(Map<String, Object> historyData,String splitStr,String xhfield) {
        Map<String, Object> dataMap = new HashMap <>();
        for (Map.Entry<String, Object> item : historyData.entrySet()) {
            String entityId = item.getKey();
            if(EmptyCheckUtils.isNotEmpty(item.getValue())){
                for (Map<String, Object> data : (List<Map<String, Object>>)item.getValue()) {
                    // String.valueOf turns a missing or null sequence field into the text "null".
                    // That text makes the branch below drop the sequence segment, so {"amt":5}
                    // under "e1" becomes "e1#amt".
                    String ewbxh =  String.valueOf(data.get(xhfield));
                    for (Map.Entry<String, Object> itemValue : data.entrySet()) {
                        String key = "";
                        if(!"null".equals(ewbxh)){
                            key = entityId + splitStr + ewbxh + splitStr + itemValue.getKey();
                        }else{
                            key = entityId + splitStr + itemValue.getKey();
                        }
                        if (itemValue.getValue() != null) {
                            dataMap.put(key, itemValue.getValue());
                        }
                    }
                }
            }
        }
        // Runs after the whole map is built. It drops the sequence field's own entries, such as
        // "e1#2#xh". It also drops any other key whose text merely contains xhfield as a
        // substring.
        removeKeysContainingChar(dataMap,xhfield);
        return dataMap;
    }

    private static void removeKeysContainingChar(Map<String, Object> dataMap,String xhfield) {
        Iterator<Map.Entry<String, Object>> iterator = dataMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            if (key.contains(xhfield)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // dataMap.remove would cause inside this loop.
                iterator.remove();
            }
        }
    }
}
