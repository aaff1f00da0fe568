/*
 * Holds one string constant per build flavor, so code can compare BuildConfig.FLAVOR with these
 * names instead of retyping the literals.
 */
package com.dormerio.util;

/** The build flavors' names, as BuildConfig.FLAVOR spells them. */
public final class HaamimApps {
  public static final String namaz = "namaz";
  public static final String tajvidq = "tajvidq";
  public static final String ravankhani = "ravankhani";
  public static final String soutvalahnq = "soutvalahnq";
  public static final String universal = "universal";
  public static final String universal1 = "universal1";
}
