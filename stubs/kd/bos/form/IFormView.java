package kd.bos.form;

/**
 * Stand-in for the host platform's form view, as far as this module reads it.
 */
public interface IFormView {

    FormShowParameter getFormShowParameter();

    String getEntityId();
}
