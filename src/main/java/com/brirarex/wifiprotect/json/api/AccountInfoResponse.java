package com.brirarex.wifiprotect.json.api;

/** Account info: the user's points. */
public class AccountInfoResponse extends Response {
    UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public static class UserInfo {
        int score;

        public int getScore() {
            return score;
        }
    }
}
