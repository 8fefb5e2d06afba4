/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melrimex.en.ui.photo;

class UnusedHolder {
}
