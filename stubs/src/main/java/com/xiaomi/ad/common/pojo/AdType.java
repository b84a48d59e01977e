// Stand-in for the ad SDK, which cannot be had here: no real ads are fetched or shown.
package com.xiaomi.ad.common.pojo;

public enum AdType { AD_INTERSTITIAL, AD_BANNER }
