/*
 * Wraps one response: a data payload with name, balance and quiz-count fields, plus a meta block
 * with a code, a message and a success flag. The wrapper and both nested classes implement
 * Serializable, so a filled instance can be written with Java serialization as long as the
 * Object-typed level and sex values are themselves serializable. Its data fields match
 * RtnAskAnswerSchedule's, except that cash, haveBuyIot and todayQuizNum are absent.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and bytes serialized earlier then fail to load.
 */
public class RtnMyAnswerCount implements Serializable {
    /**
     * Null until setData is called; the getter hands back the same reference, so edits made
     * through it change this response.
     */
    private MyAnswerCount data;
    /**
     * Null until setMeta is called, so check it before reading the code or the success flag.
     */
    private MetaBean meta;

    public MyAnswerCount getData() {
        return data;
    }

    public void setData(MyAnswerCount data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Static nested and Serializable in its own right, so it can be created, stored or sent
     * without the wrapper.
     */
    public static class MyAnswerCount implements Serializable {
        /**
         * Unset booleans read false and unset ints read 0, which cannot be told apart from real
         * values of false or zero.
         */
        private boolean activatesLesson;
        private int balance;
        private int bearCoin;
        /**
         * String fields stay null, not empty, until assigned.
         */
        private String birthday;
        private String cardUrl;
        private boolean changeName;
        private int countQuizNum;
        /**
         * An int, so values beyond 2,147,483,647 do not fit; memberEnd shares this range.
         */
        private int createDate;
        private int curiosity;
        private int curiosityIndex;
        private int curiosityUpperLimit;
        private int id;
        private String intro;
        private boolean isSubscribe;
        /**
         * Object-typed, so serializing this class throws NotSerializableException if the value
         * stored here, or in sex, is not Serializable.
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
        private int totalAnswerQuizNum;
        private int totalListenNum;
        private int totalQuiz;
        private int totalSignDayNum;

        /**
         * Getters and setters pass values straight through, with no range or null checks.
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
         * The field name isSubscribe produces this doubled is prefix in the accessor names.
         */
        public boolean isIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(boolean isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        /**
         * Returns the stored value untouched; test its runtime type before casting.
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
         * May be null or of any type, so handle it as loosely as level.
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

        /**
         * Independent of totalAnswerQuizNum; setting either one leaves the other unchanged.
         */
        public int getTodayAnswerQuizNum() {
            return todayAnswerQuizNum;
        }

        public void setTodayAnswerQuizNum(int todayAnswerQuizNum) {
            this.todayAnswerQuizNum = todayAnswerQuizNum;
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
     * Holds the same three status fields as the other response wrappers, here Serializable so the
     * whole response can be serialized.
     */
    public static class MetaBean implements Serializable {
        private int code;
        private String message;
        private boolean success;

        /**
         * Reads 0 when never set, the same as an explicit code of 0.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * False by default, so a meta block that was never filled reads as a failure.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
