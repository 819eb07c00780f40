/*
 * Empty parent class for request parameter holders, with no fields or methods.
 */
package vn.net.zalnenor.base.api.sender;

public class BaseSender {
}
