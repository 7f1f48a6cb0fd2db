/*
 * Serializable holder for one login's user name and password, set and read through plain
 * accessors; both fields stay null until set.
 */
package com.solratix.babtswitcher;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String userName;
    private String userPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
