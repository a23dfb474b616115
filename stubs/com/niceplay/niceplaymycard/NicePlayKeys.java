// Stand-in for the 9sPlay (NicePlay) SDK's MyCard keys.
package com.niceplay.niceplaymycard;

public enum NicePlayKeys {
    ApiKey, AppID, Country
}
