// Stub: the shrinker's short name for the support library's FragmentTransaction; hands on to it.
package android.support.v4.app;

public class o {

	private final FragmentTransaction transaction;

	o(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** addToBackStack. */
	public o a(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/** setCustomAnimations. */
	public o a(int enter, int exit, int popEnter, int popExit) {
		transaction.setCustomAnimations(enter, exit, popEnter, popExit);
		return this;
	}

	/** replace. */
	public o a(int containerViewId, e fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	/** commit. */
	public int b() {
		return transaction.commit();
	}
}
