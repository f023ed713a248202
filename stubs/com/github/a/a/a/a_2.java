/*
 * Stand-in for the library the app names only by its obfuscated name (com.github.a.a.a.a_2):
 * its static debug flag, which the app turns off at start.
 */
package com.github.a.a.a;

public class a_2 {
    public static boolean a = true;
}
