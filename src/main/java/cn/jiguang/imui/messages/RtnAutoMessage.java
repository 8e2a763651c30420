/*
 * Serializable response bean for the customer service's automatic replies. data lists the reply
 * choices, each with an int id and a display name. meta carries the server's status code, message
 * and success flag. IMessage.getAutoData returns this AutoMessage type, and MsgListAdapter shows a
 * message as an auto-reply row when that list is non-empty.
 */
package cn.jiguang.imui.messages;

import java.io.Serializable;
import java.util.List;

/**
 * Automatic replies of the customer service.
 */
public class RtnAutoMessage implements Serializable {
    private List<AutoMessage> data;
    private MetaBean meta;

    public List<AutoMessage> getData() {
        return data;
    }

    public void setData(List<AutoMessage> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * One reply choice. When never set, id stays 0 and name stays null.
     */
    public static class AutoMessage implements Serializable {
        private int id;
        private String name;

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
    }

    public static class MetaBean implements Serializable {
        /**
         * When never set, code stays 0 and success stays false.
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
