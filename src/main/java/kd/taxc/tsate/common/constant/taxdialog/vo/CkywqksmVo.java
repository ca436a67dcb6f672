/*
 * Carries one row of named amount fields together with a row number and period bounds, all held as
 * Strings, so nothing here parses, rounds or checks them. The fields are public and also have
 * plain accessors, so reads and writes through either path see the same value.
 */
package kd.taxc.tsate.common.constant.taxdialog.vo;

/**
 * 出口业务情况说明
 */
public class CkywqksmVo {
    /**
     *  二维表行序号
     */
    public String ewbhxh;
    /**
     * 所属期起
     */
    public String ssqq;
    /**
     * 所属期止
     */
    public String ssqz;
    /**
     * 进项税额
     */
    public String jxse;
    /**
     * 一般项目进项税额
     */
    public String ybxmjxse;
    /**
     * 即征即退项目进项税额
     */
    public String jzjtxmjxse;
    /**
     * 出口业务对应进项税额
     */
    public String ckywdyjxse;
    /**
     * 一般项目出口业务对应进项税额
     */
    public String ybxmckywdyjxse;
    /**
     * 即征即退项目出口业务对应进项税额
     */
    public String jzjtxmckywdyjxse;

    /**
     * Each accessor only copies the reference in or out, so null or an empty string passes through
     * unchanged. The pairs are not in field order; for example, ybxmckywdyjxse comes before
     * jzjtxmjxse, and ckywdyjxse comes last.
     */
    public String getEwbhxh() {
        return ewbhxh;
    }

    public void setEwbhxh(String ewbhxh) {
        this.ewbhxh = ewbhxh;
    }

    public String getSsqq() {
        return ssqq;
    }

    public void setSsqq(String ssqq) {
        this.ssqq = ssqq;
    }

    public String getSsqz() {
        return ssqz;
    }

    public void setSsqz(String ssqz) {
        this.ssqz = ssqz;
    }

    public String getJxse() {
        return jxse;
    }

    public void setJxse(String jxse) {
        this.jxse = jxse;
    }

    public String getYbxmjxse() {
        return ybxmjxse;
    }

    public void setYbxmjxse(String ybxmjxse) {
        this.ybxmjxse = ybxmjxse;
    }

    public String getYbxmckywdyjxse() {
        return ybxmckywdyjxse;
    }

    public void setYbxmckywdyjxse(String ybxmckywdyjxse) {
        this.ybxmckywdyjxse = ybxmckywdyjxse;
    }

    public String getJzjtxmjxse() {
        return jzjtxmjxse;
    }

    public void setJzjtxmjxse(String jzjtxmjxse) {
        this.jzjtxmjxse = jzjtxmjxse;
    }

    public String getJzjtxmckywdyjxse() {
        return jzjtxmckywdyjxse;
    }

    public void setJzjtxmckywdyjxse(String jzjtxmckywdyjxse) {
        this.jzjtxmckywdyjxse = jzjtxmckywdyjxse;
    }

    public String getCkywdyjxse() {
        return ckywdyjxse;
    }

    public void setCkywdyjxse(String ckywdyjxse) {
        this.ckywdyjxse = ckywdyjxse;
    }
}
