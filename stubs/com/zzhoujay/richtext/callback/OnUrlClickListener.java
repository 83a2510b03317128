// Stand-in for RichText's link-click callback: the one method this app overrides.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** Returns true if the click is consumed; false lets the link open as usual. */
    boolean urlClicked(String url);
}
