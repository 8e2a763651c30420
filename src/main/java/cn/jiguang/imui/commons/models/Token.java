package cn.jiguang.imui.commons.models;

/**
 * The chat module's name for the app's {@link com.dramevo.papabear.module.bll.bean.Token}.
 */
public class Token extends com.dramevo.papabear.module.bll.bean.Token {
}
