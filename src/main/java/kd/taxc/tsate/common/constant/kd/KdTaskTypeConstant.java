package kd.taxc.tsate.common.constant.kd;

/**
 * 消息平台接单key
 *
 */
public class KdTaskTypeConstant {

    /**
     * 申报
     */
    public final static String TYPE_DECLARE = "directdeclare";

    /**
     * 缴款
     */
    public final static String TYPE_PAY = "fastpay";

    /**
     * 历史信息拉取
     */
    public final static String TYPE_GET_DATA = "getData";


    /**
     * 申报缴款的申报环节截图
     */
    public final static String TYPE_SCREENSHOT_SUBMIT = "sbjt";

    /**
     * 申报缴款的缴款环节截图
     */
    public final static String TYPE_SCREENSHOT_PAY = "kkjt";

    /**
     * 预约缴款
     */
    public final static String TYPE_PAY_APPT = "yyjk";

    /**
     * 校验
     */
    public final static String TYPE_VERIFY = "verify";

    /**
     * 撤回
     */
    public final static String TYPE_UNDO = "undo";

    /**
     * sfzhdxx 信息
     */
    public final static String TYPE_SFZHD = "sfzhdxx";

    /**
     * 申报凭证下载
     */
    public final static String TYPE_SBPZ = "wspz";

    /**
     * 申报表下载
     */
    public final static String TYPE_SBBFILE = "sbbfile";

    /**
     * 历史申报表下载
     */
    public final static String TYPE_LSSBBXZ = "lsxz";

    /**
     * tbzt 同步文件状态
     */
    public final static String TYPE_TBZT = "tbzt";

    /**
     * qzsb 清册申报
     */
    public final static String TYPE_QZSB = "qzsb";

    /**
     * sbsxxz申报事项下载
     */
    public final static String TYPE_SBSXXZ = "sbsxxz";


    /**
     * jkjgxx缴款结果状态下载
     */
    public final static String TYPE_JKJGXX = "jkjgxx";

}
