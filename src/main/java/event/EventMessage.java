package event;

/**
 * Message posted on the EventBus: a code telling what happened and optional data.
 */
public class EventMessage {

    public int code;

    public Object data;
}
