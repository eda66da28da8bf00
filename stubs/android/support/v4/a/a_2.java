// Stub: the shrinker's short name for the support library's ContextCompat; hands on to it.
package android.support.v4.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 {

	/** getDrawable. */
	public static Drawable a(Context context, int id) {
		return ContextCompat.getDrawable(context, id);
	}
}
