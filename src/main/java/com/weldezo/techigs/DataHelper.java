/*
 * Declares an empty class with no fields or methods.
 */
package com.weldezo.techigs;

public class DataHelper {
}
