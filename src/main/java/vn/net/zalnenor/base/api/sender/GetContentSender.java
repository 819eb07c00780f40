package vn.net.zalnenor.base.api.sender;

import vn.net.zalnenor.base.api.ConfigApi;

/**
 * Form values of the content request: the app id and the category id, ConfigApi's by default.
 */
public class GetContentSender extends BaseSender {

    /**
     * There are no setters, so every request sends ConfigApi's APP_ID and CATE_ID.
     */
    private int appid = ConfigApi.APP_ID;
    private int cateId = ConfigApi.CATE_ID;

    public int getAppid() {
        return appid;
    }

    public int getCateId() {
        return cateId;
    }
}
