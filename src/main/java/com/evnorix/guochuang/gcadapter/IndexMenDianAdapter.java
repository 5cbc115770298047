/*
 * Declares an empty class in the adapter package, with no members.
 */
package com.evnorix.guochuang.gcadapter;

public class IndexMenDianAdapter  {
}
