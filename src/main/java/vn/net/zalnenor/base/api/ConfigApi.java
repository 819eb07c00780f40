/*
 * Holds the constants the Retrofit layer reads: the server base URL, the endpoint path, the two
 * request ids and the connect timeout in seconds.
 */
package vn.net.zalnenor.base.api;

public class ConfigApi {
    public static final String URL_HOST = "http://feed.example/feed";
    public static final String URL_GET_CONTENT = "/GetItemByCateId";
    public static final int APP_ID = 9;//fix cứng
    public static final int CATE_ID = 39;

    public static final int CONNECTION_TIME_OUT = 30;//second
}
