/*
 * Holds the countryCode value read from a JSON string.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo
{

    public CountryInfo(String json)
        throws JSONException
    {
        // A missing key gives an empty string, while malformed JSON throws from the constructor.
        countryCode = (new JSONObject(json)).optString("countryCode");
    }

    public final String countryCode;
}
