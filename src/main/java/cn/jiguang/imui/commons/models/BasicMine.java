package cn.jiguang.imui.commons.models;

/**
 * The chat module's name for the app's {@link com.dramevo.papabear.module.bll.bean.BasicMine}.
 */
public class BasicMine extends com.dramevo.papabear.module.bll.bean.BasicMine {
}
