/*
 * Pairs each product kind with a display name and a numeric code of 0, 1 or 2, and getEntry turns
 * a code back into its constant.
 */
package com.misarel.hei.adapter.constants;

/**
 * 商品类型
 * NonConsumables      0 - 不可重复购买
 *
 * Consumables         1 - 可重复购买
 *
 * Auto_Subscription   2 - 订阅商品
 */
public enum SkuType {

    NonConsumables("不可重复购买", 0),

    Consumables("可重复购买", 1),

    Auto_Subscription("订阅商品", 2),
    ;
    private String name;
    private int value;

    SkuType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Unknown codes fall back to Consumables, so getEntry(7) returns the same constant as
     * getEntry(1).
     */
    public static SkuType getEntry(int value) {
        for (SkuType type : SkuType.values()) {
            if (value == type.val()) return type;
        }

        return Consumables;
    }

    public int val() {
        return value;
    }

    public String getName() {
        return name;
    }
}
