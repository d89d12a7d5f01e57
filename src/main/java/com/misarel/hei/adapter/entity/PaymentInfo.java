/*
 * Carries one product or purchase between the game, the payment config and the channel adapter as
 * a plain mutable bean with no checks on its fields. In the pay flow the game's goodsId, sku,
 * price, name, desc and both payloads go into the create-order request. The order id the server
 * returns is then written back with setOrderId, and the same object is handed to the listener at
 * the end. Money values are kept as strings, so this class does no rounding or currency
 * arithmetic.
 */
package com.misarel.hei.adapter.entity;

/**
 * A product or purchase: what the game asks to buy, what the payment config lists, and what a
 * channel reports back.
 */
public class PaymentInfo {
    private String goodsId;// 游戏商品Id
    private String sku;// 渠道商品Id
    private String skuType;
    /**
     * Kept exactly as given and sent to the order server unchanged; it is never parsed into a
     * number here.
     */
    private String price;
    /**
     * Only getters are declared for showPrice, currency, extras and the purchase fields further
     * down, so within this class they keep their null, zero or false defaults.
     */
    private String showPrice;
    private String currency;
    private String name;
    private String desc;
    private String developerPayload;
    private String gameHeaderPayload;
    /**
     * Empty until the payment server creates the order; the pay flow then sets it so that every
     * later step and the listener see the same id.
     */
    private String orderId;
    private String extras;// 扩展信息 json
    private String purchaseUid;
    private long purchaseTime;
    private long expiresTime;
    private boolean autoRenewing;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getGameHeaderPayload() {
        return gameHeaderPayload;
    }

    public void setGameHeaderPayload(String gameHeaderPayload) {
        this.gameHeaderPayload = gameHeaderPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExtras() {
        return extras;
    }

    public String getPurchaseUid() {
        return purchaseUid;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        // Lists only the identifying fields, so payloads, extras, currency and purchase times stay
        // out of log output.
        return "PaymentInfo{goodsId='" + goodsId + "', sku='" + sku + "', skuType='" + skuType
                + "', price='" + price + "', name='" + name + "', orderId='" + orderId + "'}";
    }
}
