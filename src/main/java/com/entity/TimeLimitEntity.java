package com.entity;

/**
 * Answer of seckill/index as the request helper parses it; the screens read it as
 * SeckillGoodsEntity.
 */
public class TimeLimitEntity {

    private String code;
    private String hint;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
