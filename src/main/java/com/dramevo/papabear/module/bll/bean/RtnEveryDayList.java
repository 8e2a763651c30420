/*
 * Holds the reply listing the user's own answers. DataBean holds a total and a list of
 * EveryDayList entries. Each entry carries the answer's photo, sound URL, seconds and creation
 * value, and nests a QuizMatchViewBean describing the question it answers. That nested bean has
 * its own content, creation value, photo, name, sound URL and nickname. MetaBean carries code,
 * message and success. Every field is filled through setters only, so any level may be null when a
 * reader walks data, then list, then quizMatchView.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My answers.
 */
public class RtnEveryDayList implements Serializable {
    private DataBean data;
    private MetaBean meta;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored apart from list and never compared with list.size().
         */
        private int total;
        /**
         * Returned as the same instance that was set, with no copy.
         */
        private List<EveryDayList> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<EveryDayList> getList() {
            return list;
        }

        public void setList(List<EveryDayList> list) {
            this.list = list;
        }

        /**
         * One answer entry; despite the name it is a single item, the element type of list.
         */
        public static class EveryDayList implements Serializable {
            private String photo;
            /**
             * Holds the answer's own sound; the matched question has a separate soundUrl inside
             * quizMatchView.
             */
            private String commentSoundUrl;
            /**
             * An int with no unit or range enforced.
             */
            private int second;
            /**
             * Separate from quizMatchView's createDate; the two can differ, and nothing links
             * them.
             */
            private long createDate;
            /**
             * Null until set, so any access to its fields needs a null check first.
             */
            private QuizMatchViewBean quizMatchView;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getCommentSoundUrl() {
                return commentSoundUrl;
            }

            public void setCommentSoundUrl(String commentSoundUrl) {
                this.commentSoundUrl = commentSoundUrl;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public QuizMatchViewBean getQuizMatchView() {
                return quizMatchView;
            }

            public void setQuizMatchView(QuizMatchViewBean quizMatchView) {
                this.quizMatchView = quizMatchView;
            }

            /**
             * Nested a level deeper than the entry. It is Serializable because serializing the
             * outer reply serializes this object too.
             */
            public static class QuizMatchViewBean implements Serializable {
                private String content;
                /**
                 * A distinct value from the outer entry's createDate, held for the matched
                 * question only.
                 */
                private long createDate;
                /**
                 * Separate from the outer entry's photo field; which to show is up to the reader.
                 */
                private String photo;
                private String realName;
                private String soundUrl;
                /**
                 * Stored beside realName with no relation enforced; either may be null.
                 */
                private String userNickName;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getSoundUrl() {
                    return soundUrl;
                }

                public void setSoundUrl(String soundUrl) {
                    this.soundUrl = soundUrl;
                }

                public String getUserNickName() {
                    return userNickName;
                }

                public void setUserNickName(String userNickName) {
                    this.userNickName = userNickName;
                }
            }
        }
    }

    /**
     * This reply's own meta type, with the same fields as the MetaBean in each other reply class
     * shown, yet not interchangeable with them.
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
