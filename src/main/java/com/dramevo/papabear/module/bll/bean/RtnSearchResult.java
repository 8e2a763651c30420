/*
 * Holds a response whose DataBean groups three independent sections next to a MetaBean status
 * block. Each section is an int total plus a list of its own element type. AlbumListBean lists
 * ListBean, ProgramListBean lists ListBeanXX and NewsListBean lists ListBeanX; these are three
 * unrelated types with different fields, and the element types do not follow the order the
 * sections are declared in. Any section can be null while the others are set, and nothing ties a
 * section's total to its list size. Every class is Serializable, so the lists must hold
 * serializable List objects for Java serialization to succeed.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search result.
 */
public class RtnSearchResult implements Serializable {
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
         * Each section is a separate reference that stays null until set. A caller reading one
         * must null-check it even when another section is present.
         */
        private AlbumListBean albumList;
        private ProgramListBean programList;
        private NewsListBean newsList;

        public AlbumListBean getAlbumList() {
            return albumList;
        }

        public void setAlbumList(AlbumListBean albumList) {
            this.albumList = albumList;
        }

        public ProgramListBean getProgramList() {
            return programList;
        }

        public void setProgramList(ProgramListBean programList) {
            this.programList = programList;
        }

        public NewsListBean getNewsList() {
            return newsList;
        }

        public void setNewsList(NewsListBean newsList) {
            this.newsList = newsList;
        }

        /**
         * Pairs an int total with a list of ListBean. The two are set separately, so for example
         * total 40 with a list of 10 is accepted as is.
         */
        public static class AlbumListBean implements Serializable {
            private int total;
            /**
             * Stored and returned by reference. The list is not copied in or out, so outside
             * mutation shows up here.
             */
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Identified by an int id. Name and image are Strings that stay null until set.
             * saleNum and collect are primitive ints that read 0 when never set.
             */
            public static class ListBean implements Serializable {
                private int id;
                private String name;
                private String image;
                private int saleNum;
                private int collect;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                public int getCollect() {
                    return collect;
                }

                public void setCollect(int collect) {
                    this.collect = collect;
                }
            }
        }

        /**
         * Same total-plus-list shape as AlbumListBean, but its elements are ListBeanXX, not
         * ListBean. The two element types are unrelated and cannot be swapped.
         */
        public static class ProgramListBean implements Serializable {
            private int total;
            /**
             * Typed as ListBeanXX. Assigning a List<ListBeanX> or List<ListBean> here does not
             * compile.
             */
            private List<ListBeanXX> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /**
             * Carries an int id, an int playTime and three Strings. The primitive ints read 0 when
             * unset, so a missing value looks the same as a real zero.
             */
            public static class ListBeanXX implements Serializable {
                private int id;
                private String title;
                private String image;
                private int playTime;
                private String soundUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public int getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(int playTime) {
                    this.playTime = playTime;
                }

                public String getSoundUrl() {
                    return soundUrl;
                }

                public void setSoundUrl(String soundUrl) {
                    this.soundUrl = soundUrl;
                }
            }
        }

        /**
         * Its elements are ListBeanX, the class with title, content, image and dateLine. That
         * class is easily confused with ListBeanXX, which belongs to ProgramListBean.
         */
        public static class NewsListBean implements Serializable {
            private int total;
            /**
             * Null until set. Iterating it before setList throws NullPointerException, and getList
             * hands out the stored list itself.
             */
            private List<ListBeanX> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Has no id field, unlike the two other element types in this file, so elements here
             * cannot be told apart by an identifier.
             */
            public static class ListBeanX implements Serializable {
                private String title;
                private String content;
                private String image;
                /**
                 * A long, so values above the int limit of 2,147,483,647 fit without overflow. Its
                 * unit is not fixed anywhere in this class.
                 */
                private long dateLine;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public long getDateLine() {
                    return dateLine;
                }

                public void setDateLine(long dateLine) {
                    this.dateLine = dateLine;
                }
            }
        }
    }

    /**
     * A type of its own, nested in RtnSearchResult. It is distinct from the same-shaped MetaBean
     * in other classes, so instances are not interchangeable.
     */
    public static class MetaBean implements Serializable {
        /**
         * Primitive fields default to 0 and false, so a MetaBean whose setters were never called
         * reads as code 0 and not successful.
         */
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
