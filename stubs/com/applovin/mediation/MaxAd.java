/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation;

public interface MaxAd {
}
