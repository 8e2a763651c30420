/*
 * Holds the parameter key names used when building API requests, plus a default page size for
 * paged lists.
 */
package com.dramevo.papabear.module.constants;

public class APIConst {

    /**
     * Default number of items per page for paged lists.
     */
    public final static int PAGESIZE = 20;

    /**
     * Each value is the literal key text: renaming a constant is harmless, but editing a string
     * changes the key for every caller that uses it.
     */
    public final static String ACTION = "action";
    public final static String PN = "pn";
    public final static String PS = "ps";
    /**
     * The hyphen is part of this key, unlike the camelCase keys around it, so keep it exactly as
     * written.
     */
    public final static String ACCESS_TOKEN = "access-token";
    public final static String APPID = "appid";
    public final static String MOBILE = "mobile";
    public final static String CODE = "code";
    public final static String UNIONID="unionid";
    public final static String CAPTCHA = "captcha";
    public final static String REALNAME = "realName";
    public final static String BIRTHDAY = "birthday";
    public final static String SEX = "sex";
    public final static String MAC = "mac";
    public final static String SYSTEM = "system";
    public final static String VERSION = "version";
    public final static String URL = "url";
    public final static String CONTENT = "content";
    public final static String QINIUURL = "qiniuUrl";
    public final static String OPENID = "openid";
    public final static String PASSWORD = "password";
    public final static String SECRET = "secret";
    public final static String MEDIAID = "mediaId";
    public final static String TYPE = "type";
    public final static String REGION = "region";
    /**
     * Like ACCESS_TOKEN, this breaks the camelCase pattern, here with an underscore, so the
     * spelling must stay as it is.
     */
    public final static String GRANT_TYPE = "grant_type";
    /**
     * These four is-prefixed keys, like ISAPP below, name flags; the class fixes only their names,
     * not their values.
     */
    public final static String ISRECOMMEND = "isRecommend";
    public final static String ISGUESSLIKE = "isGuessLike";
    public final static String ISSUBSCRIBE = "isSubscribe";
    public final static String ISPEAR = "isPear";

    /**
     * The keys below follow the same scheme; no two constants in the class share a value, so each
     * key has exactly one name.
     */
    public final static String SOURCE = "source";
    public final static String SLEEPPUSHTIME = "sleepPushTime";
    public final static String MORNINGTIME = "morningTime";
    public final static String DEFAULELS = "defaulels";
    public final static String YEAR = "year";
    public final static String MONTH = "month";
    public final static String ID = "id";
    public final static String COUPONDETAILID = "couponDetailId";
    public final static String ORDERSTATE = "orderState";
    public final static String ORDERSN = "orderSn";
    public final static String SORTING = "sorting";
    public final static String PHOTO = "photo";
    public final static String REGISTRATIONID = "registrationId";
    /**
     * ISAPP sits apart from the other is-prefixed keys but follows the same camelCase form.
     */
    public final static String ISAPP = "isApp";
    public final static String REPLYCOMMENTID = "replyCommentId";
    public final static String ADDRESSID = "addressId";
    public final static String ADDRESS = "address";
    public final static String BEARBEANS = "bearBeans";
    public final static String STATE = "state";
    public final static String GOODSID = "goodsId";
    public final static String GOODSPROPERTY = "goodsProperty";
    public final static String TARGETIDS = "targetIds";
    public final static String TARGETTYPE = "targetType";
    public final static String MSGTYPE = "msgType";
    public final static String PROGRAMTYPE = "programType";
    public final static String TAGID = "tagId";
    public final static String CLASSID = "classId";

}
