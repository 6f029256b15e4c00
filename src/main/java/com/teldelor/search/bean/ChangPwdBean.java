package com.teldelor.search.bean;

// Request for resetpasswd: old password and the new one twice.
public class ChangPwdBean {
    private String passwd;
    private String newpasswd;
    /**
     * Holds the new password again. Nothing here checks that the two match.
     */
    private String newpasswds;

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setNewpasswd(String newpasswd) {
        this.newpasswd = newpasswd;
    }

    public void setNewpasswds(String newpasswds) {
        this.newpasswds = newpasswds;
    }
}
