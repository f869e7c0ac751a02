/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talvaza.glibrary.helper;

class UnusedHolder
{
}
