/*
 * Keeps the logged-in user's profile (nickname, company, operate, role, user id, user type and
 * token) in the private "loginData" preferences file, one key per field. Each setter writes one
 * key, and each getter reads it back with a default when the key is absent: an empty string, or -1
 * for role.
 */
package com.zaldalia.android.utils.photo;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldalia.android.base.App;

public class LoginData{
    /**
     * Both preference files are opened when an instance is constructed, so App.getApp() must
     * already return a context by then.
     */
    private SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("loginData", Context.MODE_PRIVATE);
    private SharedPreferences sp = App.getApp().getSharedPreferences("localData", Context.MODE_PRIVATE);
    private static LoginData loginData;


    public static LoginData getInstances() {
        if (loginData == null) {
            return new LoginData();
        } else {
            return loginData;
        }
    }

    public void clearData(){
        // Removes every key in loginData, the token included, so each getter then returns its
        // default; the localData file is left untouched.
        sharedPreferences.edit().clear().commit();

    }

    public void setNickName(String nickName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("nickname", nickName);
        // commit writes synchronously on the calling thread and reports success, but that result
        // is ignored here.
        editor.commit();
    }

    public String getNickName() {
        return sharedPreferences.getString("nickname", "");
    }

    public void setCompany(String company) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("company", company);
        editor.commit();
    }

    public String getCompany() {
        return sharedPreferences.getString("company", "");
    }

    public void setOperate(String operate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("operate", operate);
        editor.commit();
    }

    public String getOperate() {
        return sharedPreferences.getString("operate", "");
    }

    public void setRole(int role){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("role",role);
        // Unlike the string setters, apply saves to disk in the background, yet getRole sees the
        // new value at once.
        editor.apply();
    }

    public int getRole(){
        return sharedPreferences.getInt("role",-1);
    }


    public void setUserId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userId", userId);
        editor.commit();
    }

    public String getUserId() {
        return sharedPreferences.getString("userId", "");
    }


    public void setUserType(String userType) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userType", userType);
        editor.commit();
    }

    public String getUserType() {
        return sharedPreferences.getString("userType", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        // An empty string means no token is stored, for example after clearData.
        return sharedPreferences.getString("token", "");
    }
}
