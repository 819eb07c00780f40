/*
 * Single-method callback contract; implementers decide what completeLevel does, taking no
 * arguments.
 */
package vn.net.zalnenor.base.interfaces;

public interface ICompleteLevel {
    void completeLevel();
}
