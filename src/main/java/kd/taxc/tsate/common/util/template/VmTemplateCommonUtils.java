/*
 * Static helpers for Velocity templates that render tax declarations. They normalise relief-nature
 * codes (jmxzdm) by adding a prefix, splitting, trimming or zero-padding them, escape XML, map tax
 * item names through ErroTaxCategoryEnum, and wrap dispatch calls to the tdm and tpo services of
 * the taxc cloud. The remaining methods look up platform entities by id or by sbbid. They return
 * either a single string or a list of LinkedHashMap rows that a template can iterate, with keys in
 * a fixed order. The class keeps no mutable state, and each lookup runs its own QueryServiceHelper
 * queries. Every lookup returns an empty string or an empty list when no row matches.
 */
package kd.taxc.tsate.common.util.template;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.common.util.string.StringUtil;
import kd.taxc.tsate.common.constant.SupplierEnum;
import kd.taxc.tsate.common.constant.taxdialog.vo.CkywqksmVo;
import kd.taxc.tsate.common.constant.taxdialog.vo.qxy.PoppupStatusEnum;
import kd.taxc.tsate.common.enums.taxtype.ErroTaxCategoryEnum;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringEscapeUtils;

/**
 * @description velocity模板公共工具类
 */
public class VmTemplateCommonUtils {
    /**
     * Only the tpo dispatch wrapper and the two relief-nature list queries use this logger, to
     * record their failures.
     */
    private static Log logger = LogFactory.getLog(VmTemplateCommonUtils.class);
    /**
     * 减免性质代码的 0 前缀
     */
    private static final String ZERO_PREFIX = "00";

    /**
     * Passed as the cloud id to invokeBizService by both dispatch wrappers; only the app id
     * differs between them ("tdm" or "tpo").
     */
    private static final String TAXC_CLOUD_ID = "taxc";

    /**
     * 弹窗数据的实体
     */
    private static final String ENTITY_NAME = "tsate_pupupdata_declare";

    /**
     * 申报表单id
     */
    private static final String SBB_ID = "sbbid";
    /**
     * 展示渠道
     */
    private static final String CHANNEL = "channel";
    /**
     * 弹窗状态
     */
    private static final String POPPUP_STATUS = "pupupstatus";
    /**
     * 是否当前数据
     */
    private static final String NOW_POPPUP = "nowpopup";


    /**
     * Columns read from ENTITY_NAME; queryCkywqksmList uses only businessdata_tag and
     * popupdata_tag from the row it gets back.
     */
    private static final String QUERY_STRINGS = "id,billno,sbbid,popupdata_tag,businessdata_tag"
            + ",sbbtype,channel,pupupstatus,creator,nowpopup"
            + ",projectname,modifytime,modifier";


    /**
     * A blank input returns "". A code longer than 8 characters comes back unchanged, and anything
     * shorter or equal gets "00" in front. For example, "12345678" becomes "0012345678", and
     * "0012345678" (10 characters) passes through as is.
     */
    public static String setJmxzdmDobuleZeroPrefix(String jmxzdm) {
        if(StringUtils.isBlank(jmxzdm))
            return "";

        if(jmxzdm.length() > 8) {
            return jmxzdm;
        } else {
            return ZERO_PREFIX + jmxzdm;
        }
    }

    /**
     * Joins the three parts with no separator of its own. If the third part is empty, only the
     * first part comes back and the middle part is dropped. For example, ("A","|","B") gives "A|B"
     * and ("A","|","") gives "A". String.format writes a null first or second part as the text
     * "null".
     */
    public static String contactThree(String one, String two, String three) {
        if(StringUtil.isEmpty(three)) {
            return one;
        }

        return String.format("%s%s%s", one, two, three);
    }

    public static String splitJmxzDm(String jmxzdm) {
        if(StringUtils.isBlank(jmxzdm))
            return "";

        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(jmxzdm);

        // Uses only the first run of digits found anywhere in the string, then adds the "00"
        // prefix by the length rule. For example, "12345678xyz" gives "0012345678", and a string
        // with no digits gives "".
        if (m.find()) {
            return VmTemplateCommonUtils.setJmxzdmDobuleZeroPrefix(m.group());
        }
        return "";
    }

    /**
     * Cuts from the start a number of characters equal to the length of the first digit run. The
     * remainder is the name only when the code begins with its digits: "12345678xyz" gives "xyz".
     */
    public static String splitJmxzMc(String jmxzdm) {
        if(StringUtils.isBlank(jmxzdm))
            return "";

        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(jmxzdm);

        if (m.find()) {
            return jmxzdm.substring(m.group().length());
        }
        return "";
    }

    /**
     * Keeps the last digit characters, so ("0012345678", 8) gives "12345678". A digit larger than
     * the string length makes substring throw StringIndexOutOfBoundsException.
     */
    public static String getJmxzdmKeepDigit(String jmxzdm, int digit) {
        if(StringUtils.isBlank(jmxzdm))
            return "";

        return jmxzdm.substring(jmxzdm.length() - digit);
    }

    /**
     * 截取 yzfJmxzdm 中 "|" 前第一段的后几位
     * @param jmxzdm
     * @return
     */
    public static String getYzfJmxzdmKeepDigit(String jmxzdm, int digit) {
        if(StringUtils.isBlank(jmxzdm))
            return "";

        // The pipe is escaped because split takes a regex, and only the first segment is kept. For
        // example, ("0012345678|abc", 8) takes "0012345678" and returns "12345678".
        String split = jmxzdm.split("\\|")[0];
        // If the first segment is shorter than digit, or empty (as when the input starts with
        // "|"), the result is "" rather than an exception.
        if (StringUtils.isNotBlank(split) && split.length() >= digit)
        {
            return split.substring(split.length() - digit);
        }
        return  "";
    }

    /**
     * 不足目标长度时前面补0
     * @param number
     * @param targetSize
     * @return
     */
    public static String fillZero(String number, int targetSize)
    {
        // A null input gives "". An input already at or over targetSize is returned without
        // truncation. For example, ("42", 5) adds 3 zeros and gives "00042".
        if (number == null) {
            return "";
        }
        if (number.length() < targetSize) {
            StringBuilder builder  = new StringBuilder();
            int range = targetSize - number.length();
            for (int i = 0; i < range; i++) {
                builder.append("0");
            }

            return builder.append(number).toString();
        }
        return number;
    }

    /**
     * 征收项目转换，无对应系统名称时原样返回
     * @param zsxm
     * @return
     */
    public static String errorZsxmConversion(String zsxm)
    {
        String sysName = ErroTaxCategoryEnum.getSysNameByTaxNames(zsxm);
        // A null from the enum means there is no system name for this tax item, so the input comes
        // back unchanged, including a null input.
        if (sysName == null)
        {
            return zsxm;
        }
        return sysName;
    }

    /**
     * 税局xml转义
     * @param data
     * @return
     */
    public static String escapeXml(String data) {
        return StringEscapeUtils.escapeXml(data);
    }


    /**
     * 调用tdm taxc服务
     * @param serviceName
     * @return
     */
    public static Object invokeTdmTaxcBizService(String serviceName, String methodName, Object ...paras) {
        // Unlike the tpo wrapper, this lets any exception from the dispatch propagate to the
        // caller.
        return DispatchServiceHelper.invokeBizService(TAXC_CLOUD_ID, "tdm", serviceName, methodName, paras);
    }

    /**
     * 调用tpo taxc服务
     * @param serviceName
     * @return
     */
    public static Object invokeTpoTaxcBizService(String serviceName, String methodName, Object ...paras) {
        // On failure the caller gets this "", which looks the same as a service that really
        // returned "". A null returned by the service is passed through as null.
        Object singleObj = "";
        try {
            singleObj = DispatchServiceHelper.invokeBizService(TAXC_CLOUD_ID, "tpo", serviceName, methodName, paras);
        }catch (Exception exception) {
            // Logs the call coordinates first and the exception second, so both can be found in
            // the log.
            logger.error("appId:{},serviceName:{},methodName:{},paras:{}", "tpo", serviceName, methodName, paras);
            logger.error(exception);
            return singleObj;
        }
        return singleObj;
    }

    /**
     * Runs the full queryCkywqksmList query only to test for rows: "1" if any row is found, "0" if
     * none.
     */
    public static String existCkywqksm(Object sbbId) {
        List<Map<String, String>> maps = queryCkywqksmList(sbbId);
        if(CollectionUtils.isEmpty(maps)) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * 查询弹窗中 ckywqksm 的数据
     * @param sbbId
     * @return
     */
    public static List<Map<String, String>> queryCkywqksmList(Object sbbId) {
        // The caller always gets this list back, empty on every early exit, never null.
        List<Map<String, String>> results = new ArrayList<Map<String, String>>(8);
        sbbId = String.valueOf(sbbId);
        if (sbbId == null || org.apache.commons.lang3.StringUtils.isEmpty(String.valueOf(sbbId))) {
            return results;
        }

        // Selects the current popup record for this sbbid from the QXY channel whose status is
        // SELECTED or USED.
        Long channelId = SupplierEnum.QXY.getId();
        List<PoppupStatusEnum> statusEnums = Arrays.asList(PoppupStatusEnum.SELECTED, PoppupStatusEnum.USED);
        List<String> popupStatus =  statusEnums.stream().map(PoppupStatusEnum::getCode).collect(Collectors.toList());
        QFilter filter = new QFilter(SBB_ID, "=", sbbId)
                .and(new QFilter(CHANNEL, "=", channelId.toString()))
                .and(POPPUP_STATUS, "in", popupStatus)
                .and(NOW_POPPUP, "=", true);

        DynamicObject selectPopupData = QueryServiceHelper.queryOne(ENTITY_NAME, QUERY_STRINGS, filter.toArray());

        if (selectPopupData == null)
        {
            return results;
        }

        String businessDataStr = selectPopupData.getString("businessdata_tag");
        String popupdataStr = selectPopupData.getString("popupdata_tag");
        // Both JSON tags must be present. The rows come from businessdata, while the ckywqksmtype
        // flag comes from popupdata.
        if (StringUtils.isBlank(businessDataStr) || StringUtils.isBlank(popupdataStr)) {
            return results;
        }

        // A businessdata without formData ends the lookup here, even before the popup tag is
        // parsed.
        JSONObject jsonObject = JSONObject.parseObject(businessDataStr);
        if (!jsonObject.containsKey("formData"))
        {
            return results;
        }

        JSONObject detail = JSONObject.parseObject(popupdataStr);
        if (!detail.containsKey("tcData")) {
            return results;
        }

        JSONObject tcData = detail.getJSONObject("tcData");
        if (!tcData.containsKey("ckywqksm"))
        {
            return results;
        }

        String ckywqksmstr = tcData.getString("ckywqksm");
        if (StringUtils.isBlank(ckywqksmstr))
        {
            return results;
        }
        // ckywqksm 可能为null
        List<CkywqksmVo> ckywqksmVosfrompop = JSONObject.parseArray(ckywqksmstr, CkywqksmVo.class);
        if (CollectionUtils.isEmpty(ckywqksmVosfrompop))
        {
            return results;
        }
        // The type is "1" when any popup row has jzjtxmjxse or jzjtxmckywdyjxse set, otherwise
        // "0". It applies to every output row.
        Boolean jzjtxmjxse = ckywqksmVosfrompop.stream().anyMatch(m -> m.getJzjtxmjxse() != null || m.getJzjtxmckywdyjxse() != null);
        String type = jzjtxmjxse ? "1" : "0";

        // Output rows come only from formData.ckywqksm. If that key is missing, the list stays
        // empty even when the popup had rows.
        if(jsonObject.getJSONObject("formData").containsKey("ckywqksm")) {
            String ckywqksm = jsonObject.getJSONObject("formData").getString("ckywqksm");
            // [{"ewbhxh":"1","ssqq":"2022-11-11","ssqz":"2022-11-11","jxse":"2222",
            // "ckywdyjxse":"22222","ybxmjxse":"44444","ybxmckywdyjxse":"44444",
            // "jzjtxmjxse":"555666","jzjtxmckywdyjxse":"555666"}]
            List<CkywqksmVo> ckywqksmVos = JSONObject.parseArray(ckywqksm, CkywqksmVo.class);
            if (ckywqksmVos == null) {
                return results;
            }
            // Builds one LinkedHashMap per entry, so the template sees the keys in this insertion
            // order.
            for(CkywqksmVo ckywqksmVo : ckywqksmVos) {
                Map<String, String> map = new LinkedHashMap<String, String>(8);
                map.put("ewbhxh", ckywqksmVo.getEwbhxh());
                map.put("ssqq", ckywqksmVo.getSsqq());
                map.put("ssqz", ckywqksmVo.getSsqz());
                map.put("jxse", ckywqksmVo.getJxse());
                map.put("ckywdyjxse", ckywqksmVo.getCkywdyjxse());
                map.put("ybxmjxse", ckywqksmVo.getYbxmjxse());
                map.put("ybxmckywdyjxse", ckywqksmVo.getYbxmckywdyjxse());
                map.put("jzjtxmjxse", ckywqksmVo.getJzjtxmjxse());
                map.put("jzjtxmckywdyjxse", ckywqksmVo.getJzjtxmckywdyjxse());
                // The value stored here is replaced by type in the loop below. Because
                // LinkedHashMap keeps a key's original position when it is overwritten, this put
                // only fixes ckywqksmtype as the last key.
                map.put("ckywqksmtype", ckywqksmVo.getJzjtxmckywdyjxse());
                results.add(map);
            }

            for (Map<String, String> map : results)
            {
                map.put("ckywqksmtype", type);
            }
        }

        return results;
    }

    /**
     * 根据申报表单id查附加表中的享受减免性质。
     * 若 mulzzsyhzcxs 不为空，则按其中的多个减免性质取数显示；
     * 否则按 zzsyhzcxs 取数显示。
     * @param sbbId
     * @return
     */
    public static List<Map<String, String>> queryMulzzsyhzcxs(Object sbbId) {
        List<Map<String, String>> results = new ArrayList<Map<String, String>>(8);
        if(sbbId == null) {
            return results;
        }
        // Any exception during the queries or the mapping is caught below and logged. The rows
        // collected up to that point are then returned.
        try {
            sbbId = String.valueOf(sbbId);
            QFilter filter = new QFilter(SBB_ID, "=", sbbId);
            DynamicObjectCollection collection = QueryServiceHelper.query("tcvvt_tras_attached",
                    "zzsyhzcxs,mulzzsyhzcxs", filter.toArray());
            if (collection == null || collection.size() == 0) {
                return results;
            }

            // 查所有的业务定义
            DynamicObjectCollection bizTreeCol = QueryServiceHelper.query("tpo_zdsy_bizdefen_tree",
                    "id,number,projectname", new QFilter("id", "!=", 0L).toArray());

            // The map is keyed by the id as a string, to match the string ids read from the
            // attached table. If two rows share an id, the later row wins.
            Map<String, DynamicObject> bizdefMap = bizTreeCol.stream()
                    .collect(Collectors.toMap(o -> o.getString("id"), v -> v, (k1, k2) -> k2));

            for(DynamicObject dynamicObject : collection) {
                String zzsyhzcxs = dynamicObject.getString("zzsyhzcxs");
                String mulzzsyhzcxs = dynamicObject.getString("mulzzsyhzcxs");

                // mulzzsyhzcxs holds several ids joined by "、". For example, "101、102" looks up
                // "101" and then "102". Ids with no definition are skipped. zzsyhzcxs is used only
                // when the multi-value field is empty.
                if(StringUtil.isNotEmpty(mulzzsyhzcxs)) {
                    String[] split = mulzzsyhzcxs.split("、");
                    for(String key : split) {
                        Map<String, String> map = getMap(bizdefMap, key);
                        if(map != null) {
                            results.add(map);
                        }
                    }
                } else {
                    Map<String, String> map = getMap(bizdefMap, zzsyhzcxs);
                    if(map != null) {
                        results.add(map);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return results;
    }

    /**
     * 企业所得税享受减免性质：若 mulqysdsyhzcxs 不为空，则按其中的多个减免性质转换显示；
     *    否则按 qysdsyhzcxs 转换显示
     * @param sbbId
     * @return
     */
    public static List<Map<String, String>> queryMulqysdsyhzcxs(Object sbbId) {
        // Works the same way as queryMulzzsyhzcxs, but reads the income-tax fields qysdsyhzcxs and
        // mulqysdsyhzcxs from tcvvt_tras_attached.
        List<Map<String, String>> results = new ArrayList<Map<String, String>>(8);
        if(sbbId == null) {
            return results;
        }
        try {
            sbbId = String.valueOf(sbbId);
            QFilter filter = new QFilter(SBB_ID, "=", sbbId);
            DynamicObjectCollection collection = QueryServiceHelper.query("tcvvt_tras_attached",
                    "qysdsyhzcxs,mulqysdsyhzcxs", filter.toArray());
            if (collection == null || collection.size() == 0) {
                return results;
            }

            // 查所有的业务定义
            DynamicObjectCollection bizTreeCol = QueryServiceHelper.query("tpo_zdsy_bizdefen_tree",
                    "id,number,projectname", new QFilter("id", "!=", 0L).toArray());

            Map<String, DynamicObject> bizdefMap = bizTreeCol.stream()
                    .collect(Collectors.toMap(o -> o.getString("id"), v -> v, (k1, k2) -> k2));

            for(DynamicObject dynamicObject : collection) {
                String qysdsyhzcxs = dynamicObject.getString("qysdsyhzcxs");
                String mulqysdsyhzcxs = dynamicObject.getString("mulqysdsyhzcxs");

                // The multi-value field takes priority and is split on "、". Each id is resolved
                // through bizdefMap, and unknown ids add no row.
                if(StringUtil.isNotEmpty(mulqysdsyhzcxs)) {
                    String[] split = mulqysdsyhzcxs.split("、");
                    for(String key : split) {
                        Map<String, String> map = getMap(bizdefMap, key);
                        if(map != null) {
                            results.add(map);
                        }
                    }
                } else {
                    Map<String, String> map = getMap(bizdefMap, qysdsyhzcxs);
                    if(map != null) {
                        results.add(map);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return results;
    }


    /**
     * Returns null, not an empty map, when the key has no definition; both callers rely on that
     * null to skip the entry. The row carries the definition's number under jmxzDm and its
     * projectname under jmxzdmMc.
     */
    private static Map<String, String> getMap(Map<String, DynamicObject> bizdefMap, String key) {
        Map<String, String> map = new LinkedHashMap<String, String>(8);
        DynamicObject value = bizdefMap.get(key);
        if(value == null)  {
            return null;
        }
        String number = value.getString("number");
        String projectname = value.getString("projectname");

        map.put("jmxzDm", number);
        map.put("jmxzdmMc", projectname);
        return map;
    }

    /**
     * 获取优惠定义的  code 和 name
     * @param id
     * @param name
     * @return
     */
    public static String queryDiscount(Long id, String name)
    {
        // The name argument picks the column: "name" returns name and "number" returns number. Any
        // other value, or a missing row, returns "".
        DynamicObject object = QueryServiceHelper.queryOne("tpo_discount_tree",
                "number,name",
                new QFilter[]{new QFilter("id", "=", id)});

        if (object != null && "name".equals(name)) {
            return object.getString("name");
        }
        if (object != null && "number".equals(name)) {
            return object.getString("number");
        }
        return "";
    }

    /**
     * 获取业务定义的  code 和 projectname
     * @param id
     * @param name
     * @return
     */
    public static String queryBizdef(Long id, String name)
    {
        // Here "name" maps to the projectname column; "number" returns number, and anything else,
        // or no row, returns "".
        DynamicObject object = QueryServiceHelper.queryOne("tpo_ictm_bizdef_entry",
                "number,projectname",
                new QFilter[]{new QFilter("id", "=", id)});
        if (object != null && "name".equals(name)) {
            return object.getString("projectname");
        }
        if (object != null && "number".equals(name)) {
            return object.getString("number");
        }
        return "";
    }


    /**
     * 查询行业代码，返回 industrycode|name
     * @return
     */
    public static String queryBizdefTcvat(Long id) {
        // Returns the industry code and its name joined by "|", or "" when the id has no row.
        DynamicObject object = QueryServiceHelper.queryOne("tpo_tcvat_industrycode",
                "industrycode,name",
                new QFilter[]{new QFilter("id", "=", id)});
        if (object != null) {
            return object.getString("industrycode") + "|" + object.getString("name");
        }
        return "";
    }

    /**
     * 年度事项定义查询的 code 和 name
     * @param id
     * @param name
     * @return
     */
    public static String queryYearitems(Long id, String name)
    {
        // Same selector rule as queryDiscount, applied to tpo_yearitems_tree: "name" or "number"
        // pick the column, and anything else gives "".
        DynamicObject object = QueryServiceHelper.queryOne("tpo_yearitems_tree",
                "number,name",
                new QFilter[]{new QFilter("id", "=", id)});

        if (object != null && "name".equals(name)) {
            return object.getString("name");
        }
        if (object != null && "number".equals(name)) {
            return object.getString("number");
        }
        return "";
    }

    /**
     * 获取业务定义的  code 和 projectname
     * @param id
     * @param name
     * @return
     */
    public static String queryTccitBizdef(Long id, String name)
    {
        // Same rule as queryBizdef, but against tpo_tccit_bizdef_entry: "name" returns
        // projectname, "number" returns number, and anything else gives "".
        DynamicObject object = QueryServiceHelper.queryOne("tpo_tccit_bizdef_entry",
                "number,projectname",
                new QFilter[]{new QFilter("id", "=", id)});
        if (object != null && "name".equals(name)) {
            return object.getString("projectname");
        }
        if (object != null && "number".equals(name)) {
            return object.getString("number");
        }
        return "";
    }
}
