/*
 * Payment status codes, each carrying a fixed integer that getValue exposes. The values rise by
 * one in declaration order with no gaps, from PAYMENT_UNKNOWN at 30000 to PAYMENT_UNSUPPORT at
 * 30027. getValue returns the constructor argument, not ordinal(), so reordering the declarations
 * does not change any constant's number.
 */
package com.misarel.hei.android.constants;

public enum HeiErrorCode {
    PAYMENT_UNKNOWN(30000), //未知状态
    PAYMENT_NEED_LOGIN(30001), // 支付之前需要先登录
    PAYMENT_INIT_ORDER_FAILURE(30002), //支付之前需要先初始化订单，初始化订单失败
    PAYMENT_SDK_SUCCESS(30003),
    PAYMENT_SDK_FAILURE(30004),
    PAYMENT_SDK_CANCEL(30005),
    PAYMENT_HEI_SUCCESS(30006), //H+平台获取回调成功
    PAYMENT_HEI_FAILURE(30007),
    PAYMENT_HEI_CANCELLED(30008),
    PAYMENT_HEI_FRAUD(30009),
    PAYMENT_HEI_DUPLICATE_ORDER(30010),
    PAYMENT_HEI_REPEAT_ADD_COIN(30011),
    PAYMENT_HEI_CONSUME_ERROR(30012),
    PAYMENT_HEI_ADD_COIN_ERROR(30013),
    PAYMENT_HEI_DUPLICATE_CHANNEL_ORDER_ID(30014),
    PAYMENT_HEI_SERVER_FAILURE(30015),

    PAYMENT_HEI_SKU_FAILURE(30016),

    PAYMENT_INIT_ORDER_SUCCESS(30017), //订单初始化成功

    PAYMENT_QUARY_ORDER(30018),  //查询订单
    PAYMENT_QUARY_ORDER_SUCCESS(30019),  //订单查询成功
    PAYMENT_QUARY_ORDER_COMFRIM_SUCCESS(30020),  //确认订单状态

    PAYMENT_CLICK_TOOQUICK(30021),  //点击支付频率过快

    PAYMENT_NETWORK_ERROR(30022),  //支付中网络错误

    PAYMENT_INIT_FAILURE(30023), //渠道初始化失败

    PAYMENT_PARAMS_ERROR(30024), //透传参数错误

    PAYMENT_PARAMS_OWEN(30025), //透传参数不属于自己的

    PAYMENT_SDK_PENDING(30026), //渠道待处理

    PAYMENT_UNSUPPORT(30027); //当前渠道不支持此计费API

    private final int value;

    private HeiErrorCode(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }
}
