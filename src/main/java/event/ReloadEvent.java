package event;

/**
 * Posted on the default EventBus when a list should load again: state 1 asks the circle lists
 * (and the home page's circle tab) to reload. Publishing sets module "circle" and type 1; a
 * follow change on a post sets type "attention" and status 1 when the state moved.
 */
public class ReloadEvent {
    private String module;
    private int state;

    public void setModule(String module) {
        this.module = module;
    }

    public void setType(String type) {
        this.module = type;
    }

    public void setType(int type) {
        this.state = type;
    }

    public void setStatus(int status) {
        this.state = status;
    }

    public int getState() {
        return state;
    }
}
