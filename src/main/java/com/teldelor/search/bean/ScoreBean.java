/*
 * Holds one score usage record: the ids, the score, the order code, the type, the time and the
 * status, plus user_num and user_name. All ten fields are strings. toString prints them all in
 * declaration order.
 */
package com.teldelor.search.bean;

public class ScoreBean {
    /**
     * scoretime_id int 积分使用记录id scoretime_user_id int 使用积分用户id
     * scoretime_finder_id int 发布人用户id或者被使用人（type为1时) scoretime_score 积分
     * scoretime_order_ma str 订单编号 scoretime_type int 积分使用类型 (1=退款,2=购物,3=会员费,4=其他)
     * scoretime_addtime str 积分使用时间 scoretime_status int 状态 1正常 0已删除
     */
    private String scoretime_id;
    /**
     * The doc comment gives these ids as int, but they are stored as text, so numeric comparison
     * needs parsing.
     */
    private String scoretime_user_id;
    private String scoretime_finder_id;
    /**
     * The score is a string, so adding or subtracting records means parsing each value; a signed
     * value such as "-20" parses to -20.
     */
    private String scoretime_score;
    private String scoretime_order_ma;
    /**
     * The type codes 1 to 4 listed above arrive as text, so a check for shopping compares against
     * "2" or parses the value first.
     */
    private String scoretime_type;
    private String scoretime_addtime;
    /**
     * The status is text too, so "1" and "0" must be compared as strings.
     */
    private String scoretime_status;
    /**
     * These two fields are not in the doc comment above and sit outside the scoretime_ prefix.
     */
    private String user_num;
    private String user_name;



    public String getScoretime_id() {
        return scoretime_id;
    }

    public void setScoretime_id(String scoretime_id) {
        this.scoretime_id = scoretime_id;
    }

    public String getScoretime_user_id() {
        return scoretime_user_id;
    }

    public void setScoretime_user_id(String scoretime_user_id) {
        this.scoretime_user_id = scoretime_user_id;
    }

    public String getScoretime_finder_id() {
        return scoretime_finder_id;
    }

    public void setScoretime_finder_id(String scoretime_finder_id) {
        this.scoretime_finder_id = scoretime_finder_id;
    }

    public String getScoretime_score() {
        return scoretime_score;
    }

    public void setScoretime_score(String scoretime_score) {
        this.scoretime_score = scoretime_score;
    }

    public String getScoretime_order_ma() {
        return scoretime_order_ma;
    }

    public void setScoretime_order_ma(String scoretime_order_ma) {
        this.scoretime_order_ma = scoretime_order_ma;
    }

    public String getScoretime_type() {
        return scoretime_type;
    }

    public void setScoretime_type(String scoretime_type) {
        this.scoretime_type = scoretime_type;
    }

    public String getScoretime_addtime() {
        return scoretime_addtime;
    }

    public void setScoretime_addtime(String scoretime_addtime) {
        this.scoretime_addtime = scoretime_addtime;
    }

    public String getScoretime_status() {
        return scoretime_status;
    }

    public void setScoretime_status(String scoretime_status) {
        this.scoretime_status = scoretime_status;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Every one of the ten fields appears, each wrapped in quotes, so a null shows as 'null'
        // and cannot be told apart from that text.
        return "ScoreBean{" +
                "scoretime_id='" + scoretime_id + '\'' +
                ", scoretime_user_id='" + scoretime_user_id + '\'' +
                ", scoretime_finder_id='" + scoretime_finder_id + '\'' +
                ", scoretime_score='" + scoretime_score + '\'' +
                ", scoretime_order_ma='" + scoretime_order_ma + '\'' +
                ", scoretime_type='" + scoretime_type + '\'' +
                ", scoretime_addtime='" + scoretime_addtime + '\'' +
                ", scoretime_status='" + scoretime_status + '\'' +
                ", user_num='" + user_num + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
