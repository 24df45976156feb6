package ads;

/**
 * A loader starts its work through load; outcomes go to the listener.
 */
public interface AdLoader {

	void load();

	/**
	 * Marker type; implementations are cast to a concrete listener where used.
	 */
	interface AdLoadListener {
	}
}
