/*
 * Empty parent class for API response wrappers such as GetContentResponse.
 */
package vn.net.zalnenor.base.api.response;

public class BaseResponse {
}
