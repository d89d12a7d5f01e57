package com.misarel.hei.adapter.constants;

/**
 * The order of the constants fixes their ordinal values, so add new ones at the end if ordinals
 * are stored.
 */
public enum ShareType {
    WeChatFriends,// 微信好友
    WeChatMoments,// 微信朋友圈
    QQFriends,// QQ好友
    QZone,// QQ空间
    SinaWeibo,// 新浪微博
    Facebook,// Facebook
    Messager,// Messager
    Instagram,// Instagram
    Twitter,// Twitter
    Alipay,//支付宝
    Tiktok,//抖音
    WhatsAPP,//WhatsAPP
    PhotoAlbum,// 相册
    LinkedIn,// LinkedIn
}
