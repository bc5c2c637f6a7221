package event;

/**
 * Posted on the default EventBus by WXEntryActivity with the code of a WeChat login reply; the
 * login screen trades it for a session.
 */
public class WxCodeEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
