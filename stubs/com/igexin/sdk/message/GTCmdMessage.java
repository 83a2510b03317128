// Stand-in for the Getui command-result message: the app only uses the type.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
