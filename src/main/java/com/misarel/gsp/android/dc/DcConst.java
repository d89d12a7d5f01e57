/*
 * Holds the shared values for collecting and sending records: timing and size limits read by the
 * queue and sender, the local cache file name, and event-name strings. Time values are in
 * milliseconds.
 */
package com.misarel.gsp.android.dc;

public class DcConst {

	public static final String CHAR_SET = "UTF-8";

	/* 统计发送相关 */
	public static final String DCVER = "3.0.0";
	/**
	 * File name under the app's files directory where DataQueue keeps unsent records.
	 */
	public static final String DC_FILENAME = "dc_log";
	/**
	 * These three values are 3,000, 20,000 and 300,000 ms respectively.
	 */
	public static final int FIRST_DELAY = 3 * 1000;
	public static final int POST_INTERVAL = 20 * 1000;
	public static final int HEARTBEAT_PERIOD = 5 * 60 * 1000;
	/**
	 * DataQueue writes its file only once the oldest queued record is older than this.
	 */
	public static final int PERSISTENT_INTERVAL = 5 * 1000;
	/**
	 * Measured in characters plus one per record, 40,960 in total; together with
	 * LIMITED_POST_COUNT it bounds one batch from getSendData.
	 */
	public static final int LIMITED_POST_LENGTH = 40 * 1024;
	public static final int LIMITED_POST_COUNT = 10;
	/**
	 * Beyond this many records, DataQueue drops the oldest.
	 */
	public static final int MAX_QUEUE_LENGTH = 1024;
	/**
	 * 长度大于320字节就压缩
	 */
	public static final int MIN_DEFLATE_LENGTH = 320;

	/* 事件名 */
	// 推送消息接收
	public static final String MSG_ARRIVAL = "msg_arrival";
	public static final String MSG_ACTIVATE = "msg_activate";
	public static final String AD_OVERSEAS = "ad_overseas";
	// ==================用户管理类========================
	/**
	 * 新用户(account)
	 */
	public static final String USER_NEW = "user_new";
	/**
	 * 老用户(account)
	 */
	public static final String USER_OLD = "user_old";
	/**
	 * 新手引导完成(account)
	 */
	public static final String USER_GUID_COMP = "user_guid_comp";
	/**
	 * 活跃用户(account)
	 */
	public static final String USER_ACTIVE = "user_active";
	/**
	 * 流失用户
	 */
	public static final String USER_ZOMBIE = "user_zombie";

	// ==================游戏管类========================
	/**
	 * 进入游戏(account)
	 */
	public static final String GAME_START = "game_start";
	/**
	 * 游戏更新(account)
	 */
	public static final String GAME_UPDATE = "game_update";
	/**
	 * 游戏安装(account)
	 */
	public static final String GAME_INSTALL = "game_install";

	// ============== 货币统计 ===========================
	/**
	 * 货币消耗
	 */
	public static final String CURRENCY_CONSUME = "currency_consume";
	/**
	 * 货币获得(account)
	 */
	public static final String CURRENCY_OBTAIN = "currency_obtain";
	// ==============物品统计 ==============================
	/**
	 * 物品获得(account)
	 */
	public static final String ITEMS_OBTAIN = "items_obtain";
	/**
	 * 物品消耗(account)
	 */

	public static final String ITEMS_CONSUME = "items_consume";
	/**
	 * 升级打点(account)
	 */
	public static final String LVL_UP = "lvl_up";
	public static final String LVL_FIRST = "lvl_first";
	public static final String LVL_FIRSTWIN_BEFORE = "lvl_firstwin_before";

	/** 加载权限(account) 就是登陆+角色登陆 */
	public static final String USER_LOAD = "user_load";
	/**
	 * 退出权限(account) 切换账号时上报
	 */
	public static final String USER_LOGOUT = "user_logout";
	/**
	 * 退出权限(account) 游戏退出时上报
	 */
	public static final String USER_LOGOUT_FORCE = "user_logout_force";

	public static final String USER_GUID = "user_guid";
	/**
	 * 前台心跳
	 */
	public static final String HEARTBEAT_FRONT = "heartbeat_front";
	public static final String ROLE_NEW = "role_new";
	public static final String AD_CLICK = "ad_click";
	public static final String AD_USER_ACTIVE = "ad_user_active";
	public static final String AD_USER_NEW = "ad_user_new";

}
