/*
 * Wraps a list of content items. Under the UPPER_CAMEL_CASE Gson policy, the ListAll field matches
 * a JSON key named ListAll.
 */
package vn.net.zalnenor.base.api.response;

import java.util.List;

import vn.net.zalnenor.base.api.entity.GetContentEntity;

public class GetContentResponse extends BaseResponse {

    private List<GetContentEntity> ListAll;

    public List<GetContentEntity> getListAll() {
        return ListAll;
    }

    public void setListAll(List<GetContentEntity> listAll) {
        ListAll = listAll;
    }
}
