/*
 * Wraps one response holding a pet data payload with counters, a level, a name and feeding flags,
 * plus a meta status block. All three classes implement Serializable and declare no constructors,
 * so instances start empty and are filled through setters. Numeric fields are mostly long, with
 * level and quizNum as int.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

public class RtnMyPet implements Serializable {
    /**
     * Null until setData is called, so check it before dereferencing.
     */
    private MyPet data;
    private MetaBean meta;

    public MyPet getData() {
        return data;
    }

    public void setData(MyPet data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Static nested and Serializable, so it can be created or serialized without the wrapper.
     */
    public static class MyPet implements Serializable {
        private long bearBalance;
        private long createDate;
        private long experience;
        private long hungerDate;
        private long id;
        /**
         * A boxed Boolean, so it has three states: true, false and null, and null is also its
         * value when unset.
         */
        private Boolean isHunger;
        /**
         * Primitive, so unlike isHunger it reads false when never set.
         */
        private boolean isLastFeed;
        private int level;
        private String name;
        private long shareNum;
        private long treeAnswerNum;
        private long treeQuizNum;
        private long userId;
        private int quizNum;
        private boolean thisFeed;

        /**
         * Placed before the other accessors but behaves the same way: it returns the int field
         * directly, 0 if unset.
         */
        public int getQuizNum() {
            return quizNum;
        }

        public void setQuizNum(int quizNum) {
            this.quizNum = quizNum;
        }

        public boolean isThisFeed() {
            return thisFeed;
        }

        public void setThisFeed(boolean thisFeed) {
            this.thisFeed = thisFeed;
        }

        public long getBearBalance() {
            return bearBalance;
        }

        public void setBearBalance(long bearBalance) {
            this.bearBalance = bearBalance;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getExperience() {
            return experience;
        }

        public void setExperience(long experience) {
            this.experience = experience;
        }

        public long getHungerDate() {
            return hungerDate;
        }

        public void setHungerDate(long hungerDate) {
            this.hungerDate = hungerDate;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns the boxed value as is; assigning a null result to a primitive boolean throws
         * NullPointerException, so compare with Boolean.TRUE or check for null first.
         */
        public Boolean isHunger() {
            return isHunger;
        }

        public void setHunger(Boolean isHunger) {
            this.isHunger = isHunger;
        }

        /**
         * The field isLastFeed gets the accessors isLastFeed and setLastFeed, so the setter name
         * drops the is.
         */
        public boolean isLastFeed() {
            return isLastFeed;
        }

        public void setLastFeed(boolean isLastFeed) {
            this.isLastFeed = isLastFeed;
        }

        /**
         * An int, unlike the long counters, so values past 2,147,483,647 do not fit.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getShareNum() {
            return shareNum;
        }

        public void setShareNum(long shareNum) {
            this.shareNum = shareNum;
        }

        public long getTreeAnswerNum() {
            return treeAnswerNum;
        }

        public void setTreeAnswerNum(long treeAnswerNum) {
            this.treeAnswerNum = treeAnswerNum;
        }

        public long getTreeQuizNum() {
            return treeQuizNum;
        }

        public void setTreeQuizNum(long treeQuizNum) {
            this.treeQuizNum = treeQuizNum;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    /**
     * The status fields are independent; callers decide whether to test code or success.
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
