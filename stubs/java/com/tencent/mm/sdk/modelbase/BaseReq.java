/* Stand-in for the old WeChat SDK's BaseReq. */
package com.tencent.mm.sdk.modelbase;

/**
 * In the SDK, BaseReq is abstract and its subclasses report a type and check their arguments; here
 * it only carries transaction.
 */
public class BaseReq {
    public String transaction;
}
