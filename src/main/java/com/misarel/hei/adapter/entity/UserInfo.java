/*
 * Holds a user profile as a plain mutable bean and converts it to and from a flat JSON object.
 * getEntry parses a JSON string with optString and optBoolean, so missing keys become empty
 * strings or false, and fills a fresh instance through the setters. toJson writes every field back
 * under the same key names. Only isLogin, isNewUser and openLimit are booleans, and every other
 * field is kept as a string, numeric-looking ones included. Both conversions catch any exception,
 * print its stack trace and return null instead of throwing.
 */
package com.misarel.hei.adapter.entity;

import org.json.JSONObject;

/**
 * A new instance has every String field null and every boolean false until setters or getEntry
 * fill them; nothing is validated or synchronized, so concurrent writers must coordinate
 * themselves.
 */
public class UserInfo {
    /**
     * After getEntry this and every other String field is non-null, and holds an empty string when
     * the JSON lacked the key.
     */
    private String userID;
    private String userName;
    private String phoneNum;
    private String channelUserName;
    private String channelUid;
    /**
     * channelUid and channelToken are copied verbatim from the JSON keys of the same names and
     * written back unchanged by toJson.
     */
    private String channelToken;
    private String from;// 标记注册、登陆渠道（微信、QQ、手机...）
    private String level;// 用户等级
    private String age;// 年龄
    private String gender;// 性别
    private String gameZoneId;// 游戏分区Id
    private String gameServerId;// 游戏分服Id
    private String gameZoneName;// 游戏分区名字
    private boolean isLogin;// 本次登录是否为登陆
    private boolean isNewUser;// 是否为新用户；
    /**
     * Kept as text: getEntry copies whatever the JSON holds, so a JSON true becomes the string
     * "true".
     */
    private String verified;// 是否实名认证
    // 公会信息
    private String partyid;// 公会Id
    private String partyname;// 公会名
    private String partyroleid;// 公会内角色Id
    private String partyrolename;// 公会内角色名
    private String power;
    private String type;// 类型
    private String roleCTime;// 个人角色创建时间

    private String province;// 省份--微信
    private String city;// 城市--微信
    private String country;// 国家--微信
    private String headimgurl;// 头像连接--微信
    /**
     * Stored as the array's text rather than as an array: optString turns a JSON array into its
     * string form, and toJson writes it back as a JSON string.
     */
    private String privilege;// 用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）--微信
    private String unionid;// 联合Id--微信

    /**
     * Serialized under the key refresh_token with its underscore, matching this field and its
     * accessor names.
     */
    private String refresh_token;// 刷新token

    private String heiToken;// HEI Token

    private String sign;//校验字符串
    /**
     * Read with optBoolean, so a missing or unparseable value leaves it false.
     */
    private boolean openLimit;//是否开启限制 默认false为关闭，true为开启;

    /**
     * Builds a UserInfo from a JSON object string, or returns null on bad input. For example,
     * {"userID":"42","age":18,"isLogin":true} gives userID "42", age "18" and isLogin true, while
     * every other String field is "" and openLimit and isNewUser are false.
     */
    public static UserInfo getEntry(String json) {
        try {
            // Throws for text that is not a JSON object, and the catch below turns that into a
            // null result, so callers must null-check.
            JSONObject jsonObject = new JSONObject(json);
            String userID = jsonObject.optString("userID");
            String userName = jsonObject.optString("userName");
            String phoneNum = jsonObject.optString("phoneNum");
            String channelUserName = jsonObject.optString("channelUserName");
            String channelUid = jsonObject.optString("channelUid");
            String channelToken = jsonObject.optString("channelToken");
            String from = jsonObject.optString("from");
            String level = jsonObject.optString("level");
            String age = jsonObject.optString("age");
            String gender = jsonObject.optString("gender");
            String gameServerId = jsonObject.optString("gameServerId");
            String gameZoneId = jsonObject.optString("gameZoneId");
            String gameZoneName = jsonObject.optString("gameZoneName");
            // Read as text rather than with optBoolean; optString renders a JSON boolean true as
            // "true", so both a JSON true and the string "true" pass the checks below.
            String isLogin = jsonObject.optString("isLogin");
            String isNewUser = jsonObject.optString("isNewUser");
            String verified = jsonObject.optString("verified");
            String partyid = jsonObject.optString("partyid");
            String partyname = jsonObject.optString("partyname");
            String partyroleid = jsonObject.optString("partyroleid");
            String partyrolename = jsonObject.optString("partyrolename");
            String power = jsonObject.optString("power");
            String type = jsonObject.optString("type");
            String roleCTime = jsonObject.optString("roleCTime");

            String province = jsonObject.optString("province");
            String city = jsonObject.optString("city");
            String country = jsonObject.optString("country");
            String headimgurl = jsonObject.optString("headimgurl");
            String privilege = jsonObject.optString("privilege");
            String unionid = jsonObject.optString("unionid");
            String refresh_token = jsonObject.optString("refresh_token");
            String heiToken = jsonObject.optString("heiToken");
            String sign = jsonObject.optString("sign");
            // Unlike isLogin and isNewUser, openLimit goes through optBoolean, which yields false
            // when the key is absent.
            boolean openLimit = jsonObject.optBoolean("openLimit");

            // The order of the setter calls does not matter, because each setter only assigns its
            // own field.
            UserInfo userInfo = new UserInfo();
            userInfo.setUserID(userID);
            userInfo.setUserName(userName);
            userInfo.setPhoneNum(phoneNum);
            userInfo.setChannelUserName(channelUserName);
            userInfo.setChannelUid(channelUid);
            userInfo.setChannelToken(channelToken);
            userInfo.setSign(sign);
            userInfo.setOpenLimit(openLimit);
            userInfo.setFrom(from);
            userInfo.setLevel(level);
            userInfo.setAge(age);
            userInfo.setGender(gender);
            userInfo.setType(type);
            userInfo.setRoleCTime(roleCTime);
            userInfo.setGameZoneId(gameZoneId);
            userInfo.setGameServerId(gameServerId);
            userInfo.setGameZoneName(gameZoneName);
            userInfo.setProvince(province);
            userInfo.setCity(city);
            userInfo.setCountry(country);
            userInfo.setVerified(verified);
            userInfo.setHeadimgurl(headimgurl);
            userInfo.setPrivilege(privilege);
            userInfo.setUnionid(unionid);
            userInfo.setRefresh_token(refresh_token);
            userInfo.setHeiToken(heiToken);
            userInfo.setPartyname(partyname);
            userInfo.setPartyrolename(partyrolename);
            userInfo.setPower(power);
            userInfo.setPartyid(partyid);
            userInfo.setPartyroleid(partyroleid);
            // Exact, case-sensitive comparison: "TRUE", "1" or the empty string from a missing key
            // all set false.
            if ("true".equals(isLogin))
                userInfo.setLogin(true);
            else
                userInfo.setLogin(false);

            if ("true".equals(isNewUser))
                userInfo.setNewUser(true);
            else
                userInfo.setNewUser(false);

            return userInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes all 33 fields under the same keys getEntry reads, so getEntry(toJson()) restores
     * the values, except that null fields come back as empty strings.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Passing a null value to put drops the key rather than writing JSON null, so a fresh
            // instance with only userID set yields userID, the three booleans and nothing else.
            jsonObject.put("userID", userID);
            jsonObject.put("userName", userName);
            jsonObject.put("phoneNum", phoneNum);
            jsonObject.put("channelUserName", channelUserName);
            jsonObject.put("channelUid", channelUid);
            jsonObject.put("channelToken", channelToken);
            jsonObject.put("from", from);
            jsonObject.put("level", level);
            // Written as a JSON string even when it holds digits, such as "18", because the field
            // is a String.
            jsonObject.put("age", age);
            jsonObject.put("gender", gender);
            jsonObject.put("gameServerId", gameServerId);
            jsonObject.put("gameZoneId", gameZoneId);
            jsonObject.put("gameZoneName", gameZoneName);
            // Written as JSON booleans; getEntry reads them back as the text "true" or "false",
            // which its equality check accepts.
            jsonObject.put("isLogin", isLogin);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("partyid", partyid);
            jsonObject.put("partyname", partyname);
            jsonObject.put("partyroleid", partyroleid);
            jsonObject.put("partyrolename", partyrolename);
            jsonObject.put("power", power);
            jsonObject.put("type", type);
            jsonObject.put("roleCTime", roleCTime);
            jsonObject.put("verified", verified);

            jsonObject.put("city", city);
            jsonObject.put("province", province);
            jsonObject.put("country", country);
            jsonObject.put("headimgurl", headimgurl);
            jsonObject.put("privilege", privilege);
            jsonObject.put("unionid", unionid);
            jsonObject.put("refresh_token", refresh_token);
            jsonObject.put("heiToken", heiToken);
            jsonObject.put("sign", sign);
            jsonObject.put("openLimit", openLimit);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The plain accessors below neither copy, trim nor validate, so a setter accepts null and
     * overwrites whatever getEntry set.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public String getChannelUid() {
        return channelUid;
    }

    public void setChannelUid(String channelUid) {
        this.channelUid = channelUid;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    /**
     * Boolean accessors drop the is prefix in their setter names, such as setLogin for isLogin and
     * setNewUser for isNewUser.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getPartyid() {
        return partyid;
    }

    public void setPartyid(String partyid) {
        this.partyid = partyid;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getPartyroleid() {
        return partyroleid;
    }

    public void setPartyroleid(String partyroleid) {
        this.partyroleid = partyroleid;
    }

    public String getPartyrolename() {
        return partyrolename;
    }

    public void setPartyrolename(String partyrolename) {
        this.partyrolename = partyrolename;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getHeiToken() {
        return heiToken;
    }

    public void setHeiToken(String heiToken) {
        this.heiToken = heiToken;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Reflects the openLimit JSON key, and is false both when the key was false and when it was
     * absent.
     */
    public boolean isOpenLimit() {
        return openLimit;
    }

    public void setOpenLimit(boolean openLimit) {
        this.openLimit = openLimit;
    }
}
