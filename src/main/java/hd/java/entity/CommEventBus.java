package hd.java.entity;

/**
 * Plain event carrying one message string ("finish", "CourierNumberActivity").
 */
public class CommEventBus {
    private String msg;

    public CommEventBus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
