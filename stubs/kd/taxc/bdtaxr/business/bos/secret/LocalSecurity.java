package kd.taxc.bdtaxr.business.bos.secret;

/**
 * Stand-in for the tax product's local key: a prefix and a suffix that together make the key.
 */
public class LocalSecurity {
    private String prefix;
    private String suffix;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
