/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.dradevik.learnenglishbase;

public class DataBindingInfo {
}
