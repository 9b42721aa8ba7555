/*
 * Holds a single binding id constant, _all, set to 0.
 */
package com.dradevik.learnenglishbase;

public class BR {
  public static final int _all = 0;
}
