// Stand-in: a static flag of the app's ad library under this minified name (set to true where Adjust tracking is
// switched on); nothing in the app reads it.
package com.bumptech.glide;

public final class c_2 {
    public static boolean a;

    private c_2() {
    }
}
