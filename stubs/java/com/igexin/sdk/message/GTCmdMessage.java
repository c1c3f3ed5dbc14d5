/* Stand-in for the Getui push SDK's GTCmdMessage: the result of an SDK command (none are sent here). */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
