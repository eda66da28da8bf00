// Stub: the shrinker's short name for the support library's AppCompatActivity; hands on to it.
package android.support.v7.app;

import android.support.v4.app.j;

public class c extends AppCompatActivity {

	/** getSupportFragmentManager. */
	public j f() {
		return new j(getSupportFragmentManager());
	}
}
