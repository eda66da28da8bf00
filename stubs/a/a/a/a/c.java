// Stand-in for a crash-reporting service's start-up call, which is not rebuilt here: it does nothing.
package a.a.a.a;

import android.content.Context;

public class c {

	public static void a(Context context, com.a.a.a_2 kit) {
	}
}
