package event;

/**
 * Posted on the default EventBus by the code screen once six digits are typed; the screen that
 * opened it (login, phone binding) reads the code.
 */
public class VerificationCodeEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
