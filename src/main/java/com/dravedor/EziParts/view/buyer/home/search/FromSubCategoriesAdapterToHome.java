/*
 * Declares a one-method callback, isListEmpty, which passes an int status to its implementer.
 */
package com.dravedor.EziParts.view.buyer.home.search;

public interface FromSubCategoriesAdapterToHome {

    void isListEmpty(int status);
}
