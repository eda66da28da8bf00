// Stub: the shrinker's short name for the support library's FragmentManager; hands on to it.
package android.support.v4.app;

public class j {

	private final FragmentManager manager;

	public j(FragmentManager manager) {
		this.manager = manager;
	}

	/** beginTransaction. */
	public o a() {
		return new o(manager.beginTransaction());
	}

	/** popBackStack. */
	public void b() {
		manager.popBackStack();
	}

	/** getBackStackEntryCount. */
	public int d() {
		return manager.getBackStackEntryCount();
	}
}
