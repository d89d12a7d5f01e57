/*
 * Stand-in for the channel store SDK's signed-in user, built from the account name the player
 * typed into the stand-in's sign-in dialog.
 */
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String state;

    User(String uid, String state) {
        this.uid = uid;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The sign-in token that the game's server exchanges for its own.
     */
    public String getState() {
        return state;
    }

    /**
     * The stand-in knows no identity card.
     */
    public boolean isIdCheckedReal() {
        return false;
    }

    public int getIdCardState() {
        return 0;
    }

    @Override
    public String toString() {
        return "User{uid='" + uid + "', state='" + state + "'}";
    }
}
