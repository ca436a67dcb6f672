/*
 * Resolves area settings for a declaration or a taxpayer by climbing the tax-organ tree from the
 * given organ to its root. It then reads the declaration channel and tsate_declare_base rows keyed
 * by that root organ. The two declaration-based methods use the first declaration main record
 * found for the id, while the taxpayer-based method first finds the taxpayer by its code. Each
 * lookup returns null, or 0 for organ ids, as soon as a step finds nothing. Parameter settings are
 * also loaded into a plain key-to-value map.
 */
package kd.taxc.tsate.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.common.dto.TaxResult;
import kd.taxc.bdtaxr.common.helper.tctb.taxcmain.TaxcMainDataServiceHelper;
import kd.taxc.bdtaxr.common.helper.tpo.MultiDeclareDataServiceHelper;
import kd.taxc.tsate.common.util.sec.TsateParamSettingUtil;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ObjectUtils;

public class CommonInfoUtil {

    /**
     * Finds the enabled channel row for the root organ and the declaration's template type. It
     * then finds the base row for that organ and the channel's declarechannel id, returning only
     * its xzqh and isspecial fields.
     */
    @Deprecated
    public static DynamicObject getAreaInfo(Long sbbId){
        TaxResult<List<DynamicObject>> r = MultiDeclareDataServiceHelper.queryDeclareMainByIds(Collections.singletonList(sbbId));
        // Only the first declaration returned is used; an empty or null data list ends in null.
        DynamicObject declareObj = r.getData() != null && r.getData().size() > 0 ? r.getData().get(0) : null;
        if(declareObj != null){
            Long taxOrganId = getParentTaxauthorityById(declareObj.getLong("taxauthority.id"));
            // 0 is how getParentTaxauthorityById reports that no organ was found.
            if(taxOrganId != null && taxOrganId != 0){
                QFilter qFilter = new QFilter("taxorgancopy.fbasedataid","=", taxOrganId)
                        .and(new QFilter("taxtypecopy.fbasedataid","=", declareObj.getString("templatetype.id")))
                        .and(new QFilter("enable","=", "1"));
                DynamicObject obj = BusinessDataServiceHelper.loadSingle("tsate_declare_channel", "id,channel,declarechannel",new QFilter[]{qFilter});
                if(obj != null){
                    // 查询申报渠道后，通过tsate_declare_base
                    QFilter baseFilter = new QFilter("taxorgan", "=", taxOrganId)
                            .and(new QFilter("declarechannel", "=", obj.getDynamicObject("declarechannel").getLong("id")));
                    return QueryServiceHelper.queryOne("tsate_declare_base","xzqh,isspecial", new QFilter[]{baseFilter});
                }
            }
        }
        return null;
    }

    /**
     * Walks up one parent per recursive call until it reaches an organ whose parent id is 0, and
     * returns that root's id. For example, organ 30 with parent 20, whose own parent is 0, gives
     * 20. If any organ on the way is not found, the result is 0.
     */
    public static Long getParentTaxauthorityById(Long taxauthorityId) {
        QFilter qFilter = new QFilter("id","=", taxauthorityId);
        DynamicObject[] objs = BusinessDataServiceHelper.load("bastax_taxorgan", "id,parent.id", new QFilter[]{qFilter});
        if(objs != null && objs.length > 0){
            DynamicObject obj = objs[0];
            if(obj.getLong("parent.id") == 0){
                return obj.getLong("id");
            }else{
                return getParentTaxauthorityById(obj.getLong("parent.id"));
            }
        }
        return 0L;
    }
    /**
     * Same walk as getParentTaxauthorityById, but returns the root organ's number, or null when an
     * organ on the way is not found.
     */
    public static String getParentTaxauthorityNumberById(Long taxauthorityId) {
        QFilter qFilter = new QFilter("id","=", taxauthorityId);
        DynamicObject[] objs = BusinessDataServiceHelper.load("bastax_taxorgan", "id,number,parent.id", new QFilter[]{qFilter});
        if(objs != null && objs.length > 0){
            DynamicObject obj = objs[0];
            if(obj.getLong("parent.id") == 0){
                return obj.getString("number");
            }else{
                return getParentTaxauthorityNumberById(obj.getLong("parent.id"));
            }
        }
        return null;
    }
    /**
     * Unlike getAreaInfo, the base row is matched on the root organ alone, without a channel.
     */
    public static DynamicObject getAreaInfoByNsrsbh(String nsrsbh){

        DynamicObject taxMain = getByNsrshb(nsrsbh);
        if(null != taxMain){
            Long taxOfficeId = getParentTaxauthorityById(taxMain.getLong("taxoffice.id"));
            if(taxOfficeId != null && taxOfficeId != 0){
                QFilter baseFilter = new QFilter("taxorgan", "=", taxOfficeId);
                return QueryServiceHelper.queryOne("tsate_declare_base","xzqh,isspecial", new QFilter[]{baseFilter});
            }
        }
        return null;
    }

    /**
     * A null filter loads every setting row from the cache. Each value is read through
     * TsateParamSettingUtil.getValue and stored under the row's key, so a repeated key keeps
     * whichever row is iterated last.
     */
    public static Map<String,String> getCommonConfigInfo(){
        Map<Object, DynamicObject> paramsMap = BusinessDataServiceHelper
            .loadFromCache("tsate_param_setting", "id,key,value,type", null);
        Map<String,String> map = new HashMap<>();
        if (ObjectUtils.isNotEmpty(paramsMap)) {
            for (Map.Entry<Object, DynamicObject> entry : paramsMap.entrySet()) {
                String value = TsateParamSettingUtil.getValue(entry.getValue());
                map.put(entry.getValue().getString("key"),value);
            }
        }
        return map;
    }


    /**
     * Returns the same enabled channel row that getAreaInfo uses, loaded with only its id and
     * declarechannel.
     */
    @Deprecated
    public static DynamicObject getChannel(Long sbbId){
        TaxResult<List<DynamicObject>> r = MultiDeclareDataServiceHelper.queryDeclareMainByIds(Collections.singletonList(sbbId));
        DynamicObject declareObj = r.getData() != null && r.getData().size() > 0 ? r.getData().get(0) : null;
        if(declareObj != null){
            Long taxOrganId = getParentTaxauthorityById(declareObj.getLong("taxauthority.id"));
            if(taxOrganId != null && taxOrganId != 0) {
                QFilter qFilter = new QFilter("enable", "=", "1")
                        .and(new QFilter("taxorgancopy.fbasedataid", "=", taxOrganId))
                        .and(new QFilter("taxtypecopy.fbasedataid", "=", declareObj.getString("templatetype.id")));
                DynamicObject obj = BusinessDataServiceHelper.loadSingle("tsate_declare_channel", "id,declarechannel", new QFilter[]{qFilter});
                if (obj != null) {
                    return obj;
                }
            }
        }
        return null;
    }

    public static DynamicObject getByNsrshb(String nsrshb){
        // A blank code returns null without a query.
        if(StringUtils.isBlank(nsrshb)){
            return null;
        }
        TaxResult<DynamicObject> result = TaxcMainDataServiceHelper.queryTaxcMainByUnifiedsocialCode(nsrshb);
        if (result.getData() == null) {
            return null;
        }
        return result.getData();
    }

}
