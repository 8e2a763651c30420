package cn.jiguang.imui.commons.models;

/**
 * The chat module's name for the app's {@link com.dramevo.papabear.module.bll.bean.RtnMine}.
 */
public class RtnMine extends com.dramevo.papabear.module.bll.bean.RtnMine {
}
