package cn.jiguang.imui.commons.models;

import java.util.List;

import cn.jiguang.imui.messages.RtnAutoMessage;

/**
 * A message of the chat list.
 */
public interface IMessage {

    /**
     * The automatic replies an auto-reply message offers.
     */
    List<RtnAutoMessage.AutoMessage> getAutoData();

    /**
     * The HTML a web-view message shows.
     */
    String getWebViewData();

    /**
     * The sound a voice message plays, empty for other messages.
     */
    String getSoundUrl();
}
