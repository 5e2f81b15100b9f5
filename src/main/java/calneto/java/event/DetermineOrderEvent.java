package calneto.java.event;

/**
 * Event of the order-confirm flow. msg names the action ("orderRefres", "notifyDataSetChanged",
 * "noCouponpos", "MywalletRefres"); type carries the value for it (the coupon amount or its label),
 * position the order row and id the chosen coupon.
 */
public class DetermineOrderEvent {
    private String type;
    private String msg;
    private int position;
    private String id;

    public DetermineOrderEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public DetermineOrderEvent(String type, String msg, int position) {
        this(type, msg);
        this.position = position;
    }

    public DetermineOrderEvent(String type, String msg, int position, String id) {
        this(type, msg, position);
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }
}
