/*
 * Encrypts and decrypts parameter-setting values with a LocalSecurity built from a fixed prefix
 * and a suffix stored as the SEC_SUFFIX row of tsate_param_setting. The ordinary encode and decode
 * overloads read that suffix through the platform's entity cache. getEncodeValueInUpgrade is the
 * only method that reads it by direct SQL on the taxc route. getValue reads a setting's value and
 * decrypts it only when the row's type marks it as encrypted, turning decryption errors into a
 * logged marker string.
 */
package kd.taxc.tsate.common.util.sec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.encrypt.EncryptException;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.taxc.bdtaxr.business.bos.SecurityBusiness;
import kd.taxc.bdtaxr.business.bos.secret.LocalSecurity;
import kd.taxc.bdtaxr.common.util.string.StringUtil;
import kd.taxc.tsate.common.constant.meta.TsateParamSettingConstant;

/**
 * Description: 参数设置加密解密工具。
 */
public class TsateParamSettingUtil {

    private static final Log LOGGER = LogFactory.getLog(TsateParamSettingUtil.class);


    /*加密特征*/
    private static final String SEC_PREFIX = "NzU4OGQyN2YxYzc1NDgw";
    /*加密特征值的参数key*/
    private static final String PARAM_SUFFIX = "SEC_SUFFIX";

    /**
     * Reads the suffix through the entity cache and throws KDBizException when no SEC_SUFFIX row
     * exists; otherwise it takes the first value of the loaded map.
     */
    private static String getSecSuffixCache() {
        QFilter filter = new QFilter("key", "=", PARAM_SUFFIX);
        Map<Object, DynamicObject> cacheMap = BusinessDataServiceHelper.loadFromCache("tsate_param_setting", "id,key,value,type", new QFilter[]{filter});
        List<DynamicObject> data = new ArrayList<>(2);
        data.addAll(cacheMap.values());
        if (data.size() == 0) {
            throw new KDBizException("suffix of SEC is not setting");
        }
        DynamicObject dyn = data.get(0);
        return dyn.getString("value");
    }

    /**
     * Builds a new LocalSecurity on every call, so each encode or decode does its own cached
     * suffix lookup and can throw the missing-suffix exception.
     */
    private static LocalSecurity getLocalSecurity(){
        LocalSecurity sec = new LocalSecurity();
        sec.setPrefix(SEC_PREFIX);
        sec.setSuffix(getSecSuffixCache());
        return sec;
    }

    /**
     * 直接查库获取加密特征值，不走缓存
     *
     * @return LocalSecurity
     */
    private static LocalSecurity getLocalSecurityNotCache(){
        // Queries the table columns directly instead of the cache; if no row matches, the suffix
        // stays null, and if several match, the last row read wins.
        String sql = "select fkey,fvalue,ftype from t_tsate_param_setting where fkey = 'SEC_SUFFIX'";
        String suffix = null;
        DataSet ds = DB.queryDataSet("TsatePramSettingParamBusiness", DBRoute.of("taxc"), sql);
        try {
            while (ds.hasNext()) {
                Row row = ds.next();
                suffix = row.getString("fvalue");
            }
        } finally {
            // Closing in finally releases the data set even when reading a row throws.
            if (ds != null) {
                ds.close();
            }
        }
        LocalSecurity sec = new LocalSecurity();
        sec.setPrefix(SEC_PREFIX);
        sec.setSuffix(suffix);
        return sec;
    }

    public static String getDecodeValue(LocalSecurity sec, String encodeStr) throws EncryptException {
        return SecurityBusiness.decryptByLocal(sec, encodeStr);
    }


    /**
     * Uses the cached suffix: throws KDBizException if the suffix row is missing, and
     * EncryptException if decryption fails.
     */
    public static String getDecodeValue( String encodeStr) throws EncryptException {
        return getDecodeValue(getLocalSecurity(), encodeStr);
    }

    public static String getEncodeValue(LocalSecurity sec, String originStr){
        return SecurityBusiness.encryptByLocal(sec, originStr);
    }


    public static String getEncodeValue(String originStr){
        return getEncodeValue(getLocalSecurity(), originStr);
    }


    /**
     * Same as getEncodeValue(String), except the suffix comes from getLocalSecurityNotCache, so
     * this path never raises the missing-suffix exception.
     */
    public static String getEncodeValueInUpgrade(String originStr){
        return getEncodeValue(getLocalSecurityNotCache(), originStr);
    }

    public static String getValue(DynamicObject paramSettingDyn){
        if(paramSettingDyn == null){
            return null;
        }
        String key = paramSettingDyn.getString("key");
        // An object loaded without a type property is replaced by a full reload by key so its type
        // can be checked; if no row has that key, the passed object is kept.
        boolean existType = paramSettingDyn.containsProperty("type");
        if (!existType) {
            QFilter filter = new QFilter("key", "=", key);
            DynamicObject[] dyns = BusinessDataServiceHelper.load("tsate_param_setting", "key,value,type", new QFilter[]{filter});
            if(dyns.length > 0){
                paramSettingDyn = dyns[0];
            }
        }
        String dataType = paramSettingDyn.getString("type");
        String value = paramSettingDyn.getString("value");
        // Null or empty values are returned as they are and never decrypted.
        if (StringUtil.isEmpty(value)) {
            return value;
        }
        // 类型 2 为加密值，需要解密
        if(TsateParamSettingConstant.TYPE_SEC_ENCODE.equals(dataType)){
            try {
                return getDecodeValue(value);
            } catch (Exception e) {
                // Any decryption error is logged with the key and replaced by a fixed marker
                // string, so callers get a non-null string instead of an exception.
                LOGGER.error("{}属性值解密失败,请检查数据类型和加密值是否正确 "
                                + "TsateParamSettingUtil decode err {}", key,
                        ExceptionUtils.getExceptionStackTraceMessage(e));
                return "TsateParamSettingUtil decode err";
            }
        }
        return value;
    }
}
