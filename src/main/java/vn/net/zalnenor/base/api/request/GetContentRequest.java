/*
 * Sends the content request. The constructor keeps the sender that supplies appid and cateId,
 * together with the caller's callback. execute then builds the adapter through super.execute(),
 * creates the GetContentApi proxy and fires the asynchronous POST, whose list result or failure
 * reaches that callback.
 */
package vn.net.zalnenor.base.api.request;

import java.util.List;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetContentApi;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.api.sender.GetContentSender;

public class GetContentRequest extends BaseRequest {

    GetContentSender sender;
    private Callback<List<GetContentEntity>> callback;


    public GetContentRequest(GetContentSender sender, Callback<List<GetContentEntity>> callback) {
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public void execute() {
        // Must run first, because it is what assigns restAdapter, which is null before this call.
        super.execute();
        GetContentApi getContentApi = restAdapter.create(GetContentApi.class);
        getContentApi.getApps(sender.getAppid(), sender.getCateId(),callback);
    }
}
