/*
 * A comment page variant that posts through sendCommentByBirthday, passing the intent id both as
 * the target and as a later argument.
 */
package com.dramevo.papabear.module.bll.webview;

/**
 * 生日祝福页：评论发到生日祝福 "id"
 */
public class X5CommnetBirthdayWebViewActivity extends X5CommnetWebViewActivity {

    @Override
    protected void send(String content, String mediaId) {
        playModel.sendCommentByBirthday(id, content, true, mediaId, id, "comment/");
    }
}
