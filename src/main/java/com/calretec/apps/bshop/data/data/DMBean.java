/*
 * Declares an empty class; it holds no state or behavior.
 */
package com.calretec.apps.bshop.data.data;

public class DMBean {
}
