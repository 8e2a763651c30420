/*
 * Holds the current user's profile as one Mine object plus a MetaBean status block. Mine is a flat
 * set of seventeen independent fields. Seven are Strings such as realName, nickName, birthday and
 * level, and eight are ints such as balance, quizNum and curiosity. The rest are one double, cash,
 * and one boolean, changeName. No getter computes anything from another field, so any relation
 * between them, such as curiosityIndex against curiosityUpperLimit, must be kept by whoever fills
 * the bean.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * The user (GET my).
 */
public class RtnMine implements Serializable {
    /**
     * Null until setData runs; it must be set before profile fields are read through getData().
     */
    private Mine data;
    private MetaBean meta;

    public Mine getData() {
        return data;
    }

    public void setData(Mine data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Every int field defaults to 0 and every String to null, so a Mine built but never filled
     * looks like a user with id 0 and no names.
     */
    public static class Mine implements Serializable {
        private int id;
        private String realName;
        private String nickName;
        private String photo;
        private String sex;
        /**
         * Kept as a String, separate from daysToBirthday; nothing here parses it or derives the
         * day count from it.
         */
        private String birthday;
        private String level;
        /**
         * An int, so it holds whole numbers only; the setter accepts any value, negatives
         * included.
         */
        private int balance;
        /**
         * A double, unlike balance, so fractional amounts such as 12.5 are kept; a value like 0.1
         * is held as the nearest binary fraction, so decimal sums are not exact.
         */
        private double cash;
        private int quizNum;
        private int countQuizNum;
        /**
         * curiosity, curiosityIndex and curiosityUpperLimit are three separate ints; no setter
         * compares them, so curiosity may exceed curiosityUpperLimit if it is set that way.
         */
        private int curiosity;
        private int curiosityIndex;
        private int curiosityUpperLimit;
        private int daysToBirthday;
        /**
         * Primitive boolean read through isChangeName; it reads false whenever it was never set.
         */
        private boolean changeName;
        private String soundUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public int getQuizNum() {
            return quizNum;
        }

        public void setQuizNum(int quizNum) {
            this.quizNum = quizNum;
        }

        public int getCountQuizNum() {
            return countQuizNum;
        }

        public void setCountQuizNum(int countQuizNum) {
            this.countQuizNum = countQuizNum;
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

        public int getDaysToBirthday() {
            return daysToBirthday;
        }

        public void setDaysToBirthday(int daysToBirthday) {
            this.daysToBirthday = daysToBirthday;
        }

        public boolean isChangeName() {
            return changeName;
        }

        public void setChangeName(boolean changeName) {
            this.changeName = changeName;
        }

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }
    }

    /**
     * Status block; unset, it reports success false and code 0. It is distinct from the MetaBean
     * classes of the other result beans.
     */
    public static class MetaBean implements Serializable {
        private int code;
        private String message;
        private boolean success;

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

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
