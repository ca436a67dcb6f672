/*
 * K and V map to the key and value columns, TYPE holds one of the codes 0, 1 or 2 defined below,
 * and QueryFiled selects all four columns.
 */
package kd.taxc.tsate.common.constant.meta;

public class TsateParamSettingConstant {
    public final static String ENTITYNAME= "tsate_param_setting";
    public final static String ID = "id";
    public final static String K = "key";
    public final static String V = "value";
    public final static String TYPE = "type";
    public final static String TYPE_TEXT = "0";// 文本类型参数
    public final static String TYPE_SEC_UNENCODE = "1";// 敏感参数，使用明文存储
    public final static String TYPE_SEC_ENCODE = "2";// 敏感参数，使用密文存储
    public final static String QueryFiled = "id,key,value,type";
}
