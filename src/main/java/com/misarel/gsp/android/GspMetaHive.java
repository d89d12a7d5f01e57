/*
 * Holds the current game user, zone, server, role and level in memory. It mirrors the user id and
 * level to GspLocalStorage so that they survive restarts. The InStorage getters fall back to the
 * stored value when the in-memory field is null. getGameLevel prefers a registered callback, then
 * the in-memory level, then storage.
 */
package com.misarel.gsp.android;

import android.app.Application;
import android.text.TextUtils;

import com.misarel.gsp.android.GspLocalStorage.KEY;

public class GspMetaHive {

    /**
     * Used only as the Context for GspLocalStorage reads and writes.
     */
    private Application context = null;

    public interface UserInfoCallback {
        public String onUserLeverl();
    }

    private String gspAppId;
    private String gameUserId;
    private String gameZoneId;
    private String gameServerId;
    private String gameServerName;
    private String gameRoleId;
    private String gameRoleName;
    private String gameLevel;

    private UserInfoCallback userInfoCallback;

    public GspMetaHive(BasicEnvironment env, String gspAppId) {
        context = env.getApplication();
        this.gspAppId = gspAppId;
    }

    public static GspMetaHive getInstance() {
        return BasicEnvironment.getInstance().getMetaHive();
    }

    public String getGspAppId() {
        return gspAppId;
    }

    /**
     * Only the user id is persisted; the role name lives in memory alone.
     */
    public void setGameUserId(String gameUserId, String gameRoleName) {
        this.gameUserId = gameUserId;
        this.gameRoleName = gameRoleName;
        GspLocalStorage.setStringValueByKey(context, KEY.metahive_game_userid,
                gameUserId);
    }

    public String getGameUserId() {
        return gameUserId;
    }

    /**
     * Returns the id set in this process if there is one, otherwise the last persisted id, or null
     * if none was ever stored.
     */
    public String getGameUserIdInStorage() {
        if (this.gameUserId != null) {
            return this.gameUserId;
        } else {
            return GspLocalStorage.getStringValueByKey(context, KEY.metahive_game_userid, null);
        }
    }

    public void setGameUserId(String gameUserId, String gzId,String gsId, String gsName, String roleId, String roleName) {
        // Delegates so that the user id is persisted the same way as in the short overload; the
        // role name is assigned again below with the same value.
        this.setGameUserId(gameUserId, roleName);
        this.gameZoneId = gzId;
        this.gameServerId = gsId;
        this.gameServerName = gsName;

        this.gameRoleId = roleId;
        this.gameRoleName = roleName;
    }

    /**
     * Not persisted, so after a restart these stay null until set again.
     */
    public void setGameServer(String gzId, String gsId, String gsName) {
        this.gameServerName = gsName;
        this.gameServerId = gsId;
        this.gameZoneId = gzId;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getGameRoleId() {
        return gameRoleId;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    @Deprecated
    public void setGameLevel(String game_level) {
        // The storage write happens before the field update, so a stored level exists even if
        // nothing reads the field.
        GspLocalStorage.setStringValueByKey(context,
                KEY.metahive_game_level, game_level);
        this.gameLevel = game_level;
    }

    /**
     * Replaces any earlier callback; passing null brings back the memory and storage fallback.
     */
    public void registerUserInfo(UserInfoCallback uicb) {
        this.userInfoCallback = uicb;
    }

    public String getGameLevel() {
        // Whatever a registered callback returns is used, even null. Without one, an empty
        // in-memory level, for example "", falls through to storage.
        if (userInfoCallback != null) {
            return userInfoCallback.onUserLeverl();
        } else if (!TextUtils.isEmpty(gameLevel)) {
            return gameLevel;
        } else {
            return GspLocalStorage.getStringValueByKey(context, KEY.metahive_game_level, null);
        }
    }

    public String getGameLevelInStorage() {
        // Unlike getGameLevel, this returns an empty in-memory level as is and ignores the
        // callback.
        if (gameLevel != null) {
            return gameLevel;
        } else {
            return GspLocalStorage.getStringValueByKey(context, KEY.metahive_game_level, null);
        }
    }
}
