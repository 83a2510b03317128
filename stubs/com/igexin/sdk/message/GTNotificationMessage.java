// Stand-in for the Getui notification message: the app only uses the type.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
