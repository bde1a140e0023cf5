/* Stand-in for AMap's SuggestionCity (see AMapException). */
package com.amap.api.services.core;

public class SuggestionCity {
}
