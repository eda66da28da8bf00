/*
 * Declares no fields or methods, so an instance holds no state.
 */
package com.pelbenor.signlanguagealphabetireland.b;

public class WordStore {
}
