/*
 * Declares an empty package-private class with no members.
 */
package org.torbevo;

class PlaceholderHelper {
}
