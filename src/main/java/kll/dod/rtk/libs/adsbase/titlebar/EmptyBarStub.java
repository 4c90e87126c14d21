/*
 * Declares an empty package-private class with no members.
 */
package kll.dod.rtk.libs.adsbase.titlebar;

class EmptyBarStub {
}
