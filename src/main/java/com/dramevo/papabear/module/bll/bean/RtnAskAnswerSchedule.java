/*
 * Wraps one response: a data payload with name, balance and quiz-count fields, plus a meta block
 * with a code, a message and a success flag. Neither nested class declares a constructor, so
 * instances start empty and are filled through setters. The data and meta references stay null
 * until set. Nothing here checks or links values, so callers read meta and data independently.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

public class RtnAskAnswerSchedule implements Serializable {
    /**
     * Null until setData is called; getData returns the stored reference itself, so changes made
     * through it show up in this response.
     */
    private AskAnswerSchedule data;
    /**
     * Null until setMeta is called, so callers must check it before reading the status fields.
     */
    private MetaBean meta;

    public AskAnswerSchedule getData() {
        return data;
    }

    public void setData(AskAnswerSchedule data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Static nested, so it can be created and filled on its own without an RtnAskAnswerSchedule
     * instance.
     */
    public static class AskAnswerSchedule {
        /**
         * Boolean fields start false and int fields start 0, so an unset flag or count reads the
         * same as a real false or zero.
         */
        private boolean activatesLesson;
        private int balance;
        private int bearCoin;
        /**
         * String fields start null rather than empty, so callers must null-check before use.
         */
        private String birthday;
        private String cardUrl;
        private int cash;
        private boolean changeName;
        private int countQuizNum;
        /**
         * Held as an int, so no value above 2,147,483,647 can be stored here; memberEnd has the
         * same limit.
         */
        private int createDate;
        private int curiosity;
        private int curiosityIndex;
        private int curiosityUpperLimit;
        private boolean haveBuyIot;
        private int id;
        private String intro;
        private boolean isSubscribe;
        /**
         * level and sex are typed Object, so any value can be stored and callers must check its
         * runtime type before casting.
         */
        private Object level;
        private int memberEnd;
        private String mobile;
        private String nickName;
        private String photo;
        private int quizNum;
        private String realName;
        private Object sex;
        private int signDayNum;
        private int todayAnswerQuizNum;
        private int todayQuizNum;
        private int totalAnswerQuizNum;
        private int totalListenNum;
        private int totalQuiz;
        private int totalSignDayNum;

        /**
         * Accessors read and write the fields directly with no validation, so negative or
         * out-of-range counts are stored as given.
         */
        public boolean isActivatesLesson() {
            return activatesLesson;
        }

        public void setActivatesLesson(boolean activatesLesson) {
            this.activatesLesson = activatesLesson;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getBearCoin() {
            return bearCoin;
        }

        public void setBearCoin(int bearCoin) {
            this.bearCoin = bearCoin;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCardUrl() {
            return cardUrl;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public boolean isChangeName() {
            return changeName;
        }

        public void setChangeName(boolean changeName) {
            this.changeName = changeName;
        }

        public int getCountQuizNum() {
            return countQuizNum;
        }

        public void setCountQuizNum(int countQuizNum) {
            this.countQuizNum = countQuizNum;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public int getCuriosity() {
            return curiosity;
        }

        public void setCuriosity(int curiosity) {
            this.curiosity = curiosity;
        }

        public int getCuriosityIndex() {
            return curiosityIndex;
        }

        public void setCuriosityIndex(int curiosityIndex) {
            this.curiosityIndex = curiosityIndex;
        }

        public int getCuriosityUpperLimit() {
            return curiosityUpperLimit;
        }

        public void setCuriosityUpperLimit(int curiosityUpperLimit) {
            this.curiosityUpperLimit = curiosityUpperLimit;
        }

        public boolean isHaveBuyIot() {
            return haveBuyIot;
        }

        public void setHaveBuyIot(boolean haveBuyIot) {
            this.haveBuyIot = haveBuyIot;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * The boolean field is named isSubscribe, which gives this doubled is prefix; the setter
         * keeps the same name stem.
         */
        public boolean isIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(boolean isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        /**
         * Returns the stored object without conversion; a caller expecting a number or a string
         * must test its type first.
         */
        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public int getMemberEnd() {
            return memberEnd;
        }

        public void setMemberEnd(int memberEnd) {
            this.memberEnd = memberEnd;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getQuizNum() {
            return quizNum;
        }

        public void setQuizNum(int quizNum) {
            this.quizNum = quizNum;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Like level, the value comes back as stored, possibly null, and needs a type check before
         * use.
         */
        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public int getSignDayNum() {
            return signDayNum;
        }

        public void setSignDayNum(int signDayNum) {
            this.signDayNum = signDayNum;
        }

        public int getTodayAnswerQuizNum() {
            return todayAnswerQuizNum;
        }

        public void setTodayAnswerQuizNum(int todayAnswerQuizNum) {
            this.todayAnswerQuizNum = todayAnswerQuizNum;
        }

        /**
         * todayQuizNum and todayAnswerQuizNum are separate fields with no link enforced, so
         * setting one never changes the other.
         */
        public int getTodayQuizNum() {
            return todayQuizNum;
        }

        public void setTodayQuizNum(int todayQuizNum) {
            this.todayQuizNum = todayQuizNum;
        }

        public int getTotalAnswerQuizNum() {
            return totalAnswerQuizNum;
        }

        public void setTotalAnswerQuizNum(int totalAnswerQuizNum) {
            this.totalAnswerQuizNum = totalAnswerQuizNum;
        }

        public int getTotalListenNum() {
            return totalListenNum;
        }

        public void setTotalListenNum(int totalListenNum) {
            this.totalListenNum = totalListenNum;
        }

        public int getTotalQuiz() {
            return totalQuiz;
        }

        public void setTotalQuiz(int totalQuiz) {
            this.totalQuiz = totalQuiz;
        }

        public int getTotalSignDayNum() {
            return totalSignDayNum;
        }

        public void setTotalSignDayNum(int totalSignDayNum) {
            this.totalSignDayNum = totalSignDayNum;
        }
    }

    /**
     * Status block with three independent fields; nothing here ties success to a particular code,
     * so callers choose which one to test.
     */
    public static class MetaBean {
        private int code;
        private String message;
        private boolean success;

        /**
         * Returns 0 when the code was never set, which cannot be told apart from a real code of 0.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Null when no message was set.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Defaults to false, so a meta block that was never filled reads as unsuccessful.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
