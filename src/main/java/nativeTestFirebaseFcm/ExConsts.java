package nativeTestFirebaseFcm;

public class ExConsts
{
	public static final String ANE_NAME = "FirebaseFcm";

	// the preferences that the messaging services write and AirCommand reads
	public static final String SHARED_PREFERENCES = "nativeTestFirebaseFcm";
	/**
	 * Holds a JSON array of data-message objects, the oldest first.
	 */
	public static final String KEY_DATA_MSG = "dataMessages";
	/**
	 * Set true on each token refresh.
	 */
	public static final String KEY_IS_TOKEN_REFRESHED = "isTokenRefreshed";
	public static final String KEY_TOKEN = "token";

	// the events dispatched to AIR
	public static final String TOKEN_REFRESHED = "TOKEN_REFRESHED";
	public static final String ON_MESSAGE = "ON_MESSAGE";
}
