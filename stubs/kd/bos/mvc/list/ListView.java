package kd.bos.mvc.list;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;

/**
 * Stand-in for the host platform's list view: a form view whose entity is the list's own, listing
 * the bills of another form. Made by the example and tests with the parameter and both ids.
 */
public class ListView implements IFormView {
    private final FormShowParameter formShowParameter;
    private final String entityId;
    private final String billFormId;

    public ListView(FormShowParameter formShowParameter, String entityId, String billFormId) {
        this.formShowParameter = formShowParameter;
        this.entityId = entityId;
        this.billFormId = billFormId;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    public String getBillFormId() {
        return billFormId;
    }
}
