/*
 * Bundles a momo, a number and a project name with a list of SelectOptionVo choices, one chosen
 * SelectOptionVo and a list of CkywqksmVo rows, all exposed through plain getters and setters.
 */
package kd.taxc.tsate.common.constant.taxdialog.vo;

import java.util.ArrayList;
import java.util.List;

public class PopupFromDataVo {
    private String momo;
    private String number;
    private String projectName;
    private List<SelectOptionVo> selectOptions;
    private SelectOptionVo selectNode;

    public List<CkywqksmVo> getCkywqksm() {
        return ckywqksm;
    }

    public void setCkywqksm(List<CkywqksmVo> ckywqksm) {
        this.ckywqksm = ckywqksm;
    }

    /**
     * Only this list starts non-null, as an empty ArrayList; it is public and declared after its
     * accessors. setCkywqksm replaces the whole list and may store null, while selectOptions and
     * selectNode stay null until set.
     */
    public List<CkywqksmVo> ckywqksm=new ArrayList<>();

    public String getMomo() {
        return momo;
    }

    public void setMomo(String momo) {
        this.momo = momo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<SelectOptionVo> getSelectOptions() {
        return selectOptions;
    }

    public void setSelectOptions(List<SelectOptionVo> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public SelectOptionVo getSelectNode() {
        return selectNode;
    }

    public void setSelectNode(SelectOptionVo selectNode) {
        this.selectNode = selectNode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
