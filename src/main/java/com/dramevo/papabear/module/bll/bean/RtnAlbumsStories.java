/*
 * Holds the programs of an album: the outer object pairs a data part with a meta status part, and
 * data pairs a total with a list of program entries. Each entry carries ids, text, a sound link, a
 * play time, share fields and several flags. Every member is a stored value with a getter and
 * setter and no logic, so unset fields keep defaults of 0, false or null. Some accessor names do
 * not follow the usual pattern, and bean-based tools derive property names from those accessors,
 * so renaming any of them changes what such tools see.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Programs of an album.
 */
public class RtnAlbumsStories implements Serializable {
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
         * Kept separately from list.size() and not checked against it. A missing value reads as 0.
         */
        private int total;
        private List<AlbumsStories> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<AlbumsStories> getList() {
            return list;
        }

        public void setList(List<AlbumsStories> list) {
            this.list = list;
        }

        public static class AlbumsStories implements Serializable {
            private int id;
            /**
             * Refers back to the owning album by number. Nothing here checks that it matches the
             * album the list was requested for.
             */
            private int albumId;
            private String title;
            private String image;
            /**
             * The sound link and playTime are set independently, so playTime is not measured from
             * the audio and may disagree with it.
             */
            private String soundUrl;
            private int playTime;
            private String content;
            private String abstracts;
            /**
             * A long, so values past 2147483647 fit without overflow.
             */
            private long createDate;
            private String shareUrl;
            private String shareWords;
            /**
             * The accessors are isIsTest and setIsTest, from which JavaBeans introspection derives
             * the property name "isTest". Renaming the accessors changes the name bean-based tools
             * report.
             */
            private boolean isTest;
            /**
             * play and free are separate booleans. Nothing here makes them exclusive or sets one
             * from the other.
             */
            private boolean play;
            private boolean free;
            /**
             * The accessors getpType and setpType yield the property name "pType". Renaming them
             * to getPType and setPType would yield "PType" instead, because a name whose first two
             * letters are capitals keeps its case.
             */
            private int pType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareWords() {
                return shareWords;
            }

            public void setShareWords(String shareWords) {
                this.shareWords = shareWords;
            }

            public boolean isIsTest() {
                return isTest;
            }

            public void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
            }

            public boolean isFree() {
                return free;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public int getpType() {
                return pType;
            }

            public void setpType(int pType) {
                this.pType = pType;
            }
        }
    }

    /**
     * Status block whose code, message and success are stored independently. It is null when not
     * set.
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
