/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.dravedor.EziParts.model.home.lists;

public class Areas {
}
