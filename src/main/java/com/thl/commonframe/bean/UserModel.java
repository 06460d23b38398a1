package com.thl.commonframe.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The logged-in user as the server sends it, stored with LitePal.
 */
public class UserModel extends LitePalSupport {

    private String F_UserId;
    private boolean F_Vip;
    private int F_AwardNum;

    public String getF_UserId() {
        return F_UserId;
    }

    public boolean isVip() {
        return F_Vip;
    }

    public void setVip(boolean vip) {
        F_Vip = vip;
    }

    public int getAwardNum() {
        return F_AwardNum;
    }
}
