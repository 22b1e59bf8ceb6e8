/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

public class CarPartDetails {
}
