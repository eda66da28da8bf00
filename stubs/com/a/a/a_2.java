// Stand-in for the crash-reporting service's kit that ActivityMain hands to a.a.a.a.c: it holds nothing.
package com.a.a;

public class a_2 {
}
