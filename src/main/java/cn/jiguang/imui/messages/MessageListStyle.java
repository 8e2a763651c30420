package cn.jiguang.imui.messages;

/**
 * 消息列表的样式，由MessageList交给每个消息ViewHolder的applyStyle
 */
public class MessageListStyle {
}
