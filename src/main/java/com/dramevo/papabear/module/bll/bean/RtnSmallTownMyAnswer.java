/*
 * Holds a page of the user's own ask-town answers. The reply splits into a DataBean (a total plus
 * a list of answers) and a MetaBean status block. Each answer item nests a QuizMatchViewBean
 * describing the question it answers, so a reader walks reply, data, list item and then the nested
 * question. Nothing here fills, checks or links these parts; they are plain holders that a caller
 * populates through the setters. Every nested class is Serializable, because Java serialization of
 * the outer object reaches each nested object and fails on any that is not.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My answers in ask-town.
 */
public class RtnSmallTownMyAnswer implements Serializable {
    /**
     * Null until set, so getData can return null and a reader should check it before going into
     * the list.
     */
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

    /**
     * Keeps total separately from the list. Nothing ties total to list.size(), so total can
     * describe more items than this page holds.
     */
    public static class DataBean implements Serializable {
        private int total;
        /**
         * Must hold a serializable List implementation such as ArrayList at run time, or
         * serializing the outer object throws NotSerializableException.
         */
        private List<SmallTownMyAnwer> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<SmallTownMyAnwer> getList() {
            return list;
        }

        public void setList(List<SmallTownMyAnwer> list) {
            this.list = list;
        }

        /**
         * One answer written by the user, with its text, optional sound link, numbers and the
         * question it belongs to.
         */
        public static class SmallTownMyAnwer implements Serializable {
            private String content;
            private String commentSoundUrl;
            /**
             * Kept as a raw long; nothing here converts it, so display code must turn it into a
             * date itself.
             */
            private long createDate;
            /**
             * Plain int that defaults to 0 when never set, so 0 can mean either a missing value or
             * a real zero.
             */
            private int second;
            private int thumbsNumber;
            private String photo;
            /**
             * Null unless set; a reader must check it before reading the question fields.
             */
            private QuizMatchViewBean quizMatchView;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentSoundUrl() {
                return commentSoundUrl;
            }

            public void setCommentSoundUrl(String commentSoundUrl) {
                this.commentSoundUrl = commentSoundUrl;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public int getThumbsNumber() {
                return thumbsNumber;
            }

            public void setThumbsNumber(int thumbsNumber) {
                this.thumbsNumber = thumbsNumber;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public QuizMatchViewBean getQuizMatchView() {
                return quizMatchView;
            }

            public void setQuizMatchView(QuizMatchViewBean quizMatchView) {
                this.quizMatchView = quizMatchView;
            }

            /**
             * The question the answer belongs to. Its counts are ints that default to 0, and its
             * text fields default to null.
             */
            public static class QuizMatchViewBean implements Serializable {
                private int id;
                private String content;
                private String filePath;
                private int playTime;
                private String className;
                private String classImage;
                private int commentNum;
                private int thumbsUpNumber;
                /**
                 * The getter is named isCanThumbsUpNumber, so JavaBeans introspection reports the
                 * property as canThumbsUpNumber.
                 */
                private boolean canThumbsUpNumber;
                private String userNickName;
                private String userPhoto;
                /**
                 * Kept as a String, not a number, so callers must not assume it parses.
                 */
                private String age;
                private String area;
                private long createDate;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public int getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(int playTime) {
                    this.playTime = playTime;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public String getClassImage() {
                    return classImage;
                }

                public void setClassImage(String classImage) {
                    this.classImage = classImage;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public void setCommentNum(int commentNum) {
                    this.commentNum = commentNum;
                }

                public int getThumbsUpNumber() {
                    return thumbsUpNumber;
                }

                public void setThumbsUpNumber(int thumbsUpNumber) {
                    this.thumbsUpNumber = thumbsUpNumber;
                }

                public boolean isCanThumbsUpNumber() {
                    return canThumbsUpNumber;
                }

                public void setCanThumbsUpNumber(boolean canThumbsUpNumber) {
                    this.canThumbsUpNumber = canThumbsUpNumber;
                }

                public String getUserNickName() {
                    return userNickName;
                }

                public void setUserNickName(String userNickName) {
                    this.userNickName = userNickName;
                }

                public String getUserPhoto() {
                    return userPhoto;
                }

                public void setUserPhoto(String userPhoto) {
                    this.userPhoto = userPhoto;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }
            }
        }
    }

    /**
     * Status block for this reply, distinct in type from the other replies' MetaBean classes
     * despite the same fields.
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
