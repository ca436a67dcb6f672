package kd.bos.form;

/**
 * Stand-in for the host platform's form show parameters: the app the form was opened in.
 */
public class FormShowParameter {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
