package cn.jiguang.imui.commons.models;

/**
 * The user handed to H5 pages through localStorage "user".
 */
public class BasicMine {
    private String expires;
    private RtnMine.Mine value;

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public RtnMine.Mine getValue() {
        return value;
    }

    public void setValue(RtnMine.Mine value) {
        this.value = value;
    }
}
